/*
 * Lets the user choose a photo to paint. onCreate reads the "ColorType" extra, then fills
 * stockLayout with one thumbnail per stock image of the matching category; each thumbnail starts
 * StaticPaintActivity with the image's category and id. The own-photo button opens a content
 * picker, and onActivityResult copies the chosen image into a private file and passes that file
 * on. Both paths build their intent with paintIntent, so "PaintStyle" and "ColorType" are always
 * set.
 */
package dorleto.roketworks.com.dorleto;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import dorleto.roketworks.com.dorleto.Helper.AppManager;

/**
 * The choice of what to paint: one of the stock photos, or a photo of the user's own. Either opens
 * the paint screen with the "ColorType" this screen was given.
 */
public class PhotoTypeSelectActivity extends AppCompatActivity {

    /**
     * Request code that marks the picker's result in onActivityResult.
     */
    private static final int PICK_IMAGE = 91;

    @BindView(R.id.PhotoTypeFinish)
    ImageView finishButton;
    @BindView(R.id.PhotoTypeOwnPhoto)
    Button ownPhotoButton;
    @BindView(R.id.PhotoTypeStockLayout)
    LinearLayout stockLayout;

    String colorType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_type_select);
        ButterKnife.bind(this);

        // A missing extra leaves this null. The category test below treats null like any value
        // other than "CD".
        colorType = getIntent().getStringExtra("ColorType");

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Exterior colours go on the exterior photos, as the palette parts them.
        final String category = "CD".equals(colorType) ? "dis" : "ic";
        // Thumbnails are added in the order AppManager returns the ids.
        for (final String stockId : AppManager.getStockImageList(this, category)) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setAdjustViewBounds(true);
            // The stream is closed after decoding. If reading fails, the error is logged, and the
            // thumbnail is still added and clickable, only without an image.
            try (InputStream thumb = AppManager.getThumbnailImage(this, category, stockId)) {
                thumbnail.setImageDrawable(Drawable.createFromStream(thumb, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = paintIntent("stock");
                    intent.putExtra("StockCategory", category);
                    intent.putExtra("StockId", stockId);
                    startActivity(intent);
                }
            });
            stockLayout.addView(thumbnail);
        }

        ownPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    /**
     * Both paths pass on the "ColorType" this screen received, along with the paint style.
     */
    Intent paintIntent(String paintStyle) {
        Intent intent = new Intent(this, StaticPaintActivity.class);
        intent.putExtra("PaintStyle", paintStyle);
        intent.putExtra("ColorType", colorType);
        return intent;
    }

    /**
     * The picked image is copied into a file of the app, under a new name each time, and painted
     * from there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result for another request, or a result with no URI does nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }

        // The millisecond timestamp gives each pick its own file, so an earlier copy is never
        // overwritten.
        File photo = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, the paint screen is not opened.
            return;
        }

        Intent intent = paintIntent("photo");
        // File is Serializable, so it goes into the intent as a Serializable extra.
        intent.putExtra("BackgroundImage", photo);
        startActivity(intent);
    }
}
