/*
 * Runs a full-screen painting screen over a background image, in one of two modes chosen by the
 * PaintStyle extra: "stock" stacks tappable mask images from assets, while any other value loads a
 * user file and precomputes an edge bitmap for a flood-fill wand. The tool buttons set activeItem,
 * and the background's touch listener branches on it to place mask markers, sample a colour, or
 * fill a region. A bottom bar is rebuilt from AppManager's shared active colour list, and tapping
 * a row sets selectedColor, which every painting path needs before it acts. The palette screen
 * feeds new colours back through onActivityResult.
 */
package dorleto.roketworks.com.dorleto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.opencv.android.OpenCVLoader;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Helper.CanvasView;
import dorleto.roketworks.com.dorleto.Helper.ImageUtils;
import dorleto.roketworks.com.dorleto.Helper.ResizeWidthAnimation;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

/**
 * Coordinates the tool state fields below; everything is set up in onCreate and mutated only from
 * listeners on the UI thread.
 */
public class StaticPaintActivity extends AppCompatActivity {

    static {
        // Loads the OpenCV native libraries once per class load, before any edge or flood-fill
        // work in ImageUtils runs.
        OpenCVLoader.initDebug();
    }

    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in activity_static_paint or
     * binding throws.
     */
    @BindView(R.id.StaticPaintWindowLayout) RelativeLayout windowLayout;
    @BindView(R.id.StaticPaintWidgetLayout) RelativeLayout widgetLayout;
    @BindView(R.id.StaticPaintStockLayout) RelativeLayout stockLayout;
    @BindView(R.id.StaticPaintBg) ImageView bgImage;
    @BindView(R.id.StaticPaintCanvas) CanvasView canvasView;
    @BindView(R.id.StaticPaintDropperLayout) RelativeLayout dropperLayout;
    @BindView(R.id.StaticPaintDropperColor) RelativeLayout dropperColorLayout;
    @BindView(R.id.StaticPaintBottomBarLayout) RelativeLayout bottomBarLayout;
    @BindView(R.id.StaticPaintFinish) ImageView finishButton;
    @BindView(R.id.StaticPaintCompleteMask) Button completeMask;
    @BindView(R.id.StaticPaintToolDropper) RelativeLayout dropperButton;
    @BindView(R.id.StaticPaintToolEraser) RelativeLayout eraserButton;
    @BindView(R.id.StaticPaintToolMask) RelativeLayout maskButton;
    @BindView(R.id.StaticPaintToolBrush) RelativeLayout brushButton;
    @BindView(R.id.StaticPaintToolMagicWand) RelativeLayout magicButton;
    @BindView(R.id.StaticPaintToolUndo) RelativeLayout undoButton;
    @BindView(R.id.StaticPaintToolRedo) RelativeLayout redoButton;
    @BindView(R.id.StaticPaintToolFilter) RelativeLayout filterButton;
    @BindView(R.id.StaticPaintToolMagicIcon) ImageView magicIcon;
    @BindView(R.id.StaticPaintDropperAddColor) ImageView dropperAddColor;
    @BindView(R.id.StaticPaintDropperInfoColor) ImageView dropperInfoColor;
    @BindView(R.id.StaticPaintDropperSaveColor) ImageView dropperSaveColor;
    @BindView(R.id.StaticPaintDropperColorText) TextView dropperColorText;
    @BindView(R.id.StaticPaintBottomColorLayout) LinearLayout bottomColorLayout;
    @BindView(R.id.StaticPaintDropperClose) TextView dropperClose;
    @BindView(R.id.StaticPaintAddColor) RelativeLayout addColor;
    @BindView(R.id.StaticPaintProject) RelativeLayout openProject;
    @BindView(R.id.StaticPaintSave) RelativeLayout saveProject;

    /**
     * The active tool, one of "BRUSH", "DROPPER", "ERASER", "MASK" or "MAGIC"; touch handlers
     * compare against these exact strings.
     */
    String activeItem = "BRUSH";
    /**
     * Null until a colour row is tapped; both touch listeners refuse to act while it is null.
     */
    ColorModel selectedColor;
    /**
     * The last dropper pick after snapping to a database colour; the popup's add, info and save
     * buttons all act on it.
     */
    ColorModel dropperColor = new ColorModel();
    RelativeLayout selectedLayout;

    /**
     * Mask marker views in tap order; their margins become the polygon corners when the mask is
     * completed.
     */
    ArrayList<View> maskList = new ArrayList<>();

    /**
     * Set only in non-stock mode and scaled to the screen, so touch coordinates index it directly
     * in the wand fill.
     */
    Bitmap edgeBitmap;

    File bgImageFile;

    String stockCategory,stockId;
    /**
     * Colour family prefix from the intent, used to narrow the dropper's database search and
     * passed on to the palette screen.
     */
    String colorType;
    /**
     * Must be present in the intent, since it is compared with equals before any null check.
     */
    String paintStyle;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int PERMISSION_ALL = 200;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_paint);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        completeMask.setVisibility(View.GONE);

        final Intent sIntent = getIntent();
        colorType = sIntent.getStringExtra("ColorType");

        paintStyle = sIntent.getStringExtra("PaintStyle");

        // Stock mode: the wand icon becomes a bucket, and colouring happens by tapping mask images
        // rather than by flood fill.
        if(paintStyle.equals("stock")) {

            magicIcon.setImageDrawable(getResources().getDrawable(R.drawable.static_paint_tool_bucket));

            stockCategory = sIntent.getStringExtra("StockCategory");
            stockId = sIntent.getStringExtra("StockId");

            // try-with-resources closes the asset stream once the drawable has been decoded from
            // it.
            try (InputStream original = AppManager.getOriginalImage(this,stockCategory,stockId)) {
                bgImage.setImageDrawable(Drawable.createFromStream(original, null));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // One full-size ImageView per mask file, stacked in stockLayout in list order, so
            // later masks sit on top and get touches first.
            for(String maskFile : AppManager.getStockImageMasks(this,stockCategory,stockId)) {

                ImageView maskImage = new ImageView(StaticPaintActivity.this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                maskImage.setLayoutParams(layoutParams);
                maskImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // The drawing cache lets the touch listener read this view's rendered pixels to
                // see whether a tap hits the mask's shape.
                maskImage.setDrawingCacheEnabled(true);
                // With an int argument this is ImageView's image alpha on a 0 to 255 scale, so 1
                // keeps the mask almost invisible until it is painted and raised to 255.
                maskImage.setAlpha(1);

                maskImage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View view, final MotionEvent event) {

                        // Returning false lets the touch pass to the views beneath, so nothing is
                        // consumed without a colour.
                        if (selectedColor == null) {
                            Toast.makeText(StaticPaintActivity.this,
                                    "Lütfen önce paletinize renk ekleyiniz",
                                    Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        // A non-transparent pixel under the finger means the tap lies inside this
                        // mask's shape; the drawable is then tinted by multiplying with the
                        // selected colour and the touch is consumed. A transparent pixel returns
                        // false, so the touch falls through to the next mask below.
                        if (activeItem.equals("MAGIC")) {
                            Bitmap viewBitmap = Bitmap.createBitmap(view.getDrawingCache());
                            int mainColor = viewBitmap.getPixel((int) event.getX(), (int) event.getY());

                            if (mainColor != Color.TRANSPARENT) {
                                ((ImageView) view).getDrawable()
                                        .setColorFilter(Color.rgb(
                                                Integer.valueOf(selectedColor.RGB_R),
                                                Integer.valueOf(selectedColor.RGB_G),
                                                Integer.valueOf(selectedColor.RGB_B)
                                        ), PorterDuff.Mode.MULTIPLY);
                                ((ImageView) view).setAlpha(255);
                                return true;
                            }
                        }
                        return false;
                    }
                });
                try (InputStream mask = getAssets().open("stock/" + stockCategory + "/"
                                                         + stockId      + "/"
                                                         + maskFile)) {

                    maskImage.setImageDrawable(Drawable.createFromStream(mask, null));

                } catch (IOException e) {
                    e.printStackTrace();
                }

                stockLayout.addView(maskImage);
            }
        }else {

            // Non-stock mode: the background is a File passed as a serializable extra.
            bgImageFile = (File) getIntent().getExtras().get("BackgroundImage");

            // Glide loads asynchronously and leaves a GlideBitmapDrawable in bgImage, which the
            // dropper handles first.
            Glide.with(this).load(bgImageFile).into(bgImage);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The edge bitmap is built from a separate full decode of the same file, independent
            // of the Glide load.
            edgeBitmap = ImageUtils.findAndDrawContours(BitmapFactory.decodeFile(bgImageFile.getPath())
                                                       ,35f
                                                       ,50f);

            // Scaled with the screen's height then width so its pixels line up with on-screen
            // touch coordinates for the wand.
            edgeBitmap = ImageUtils.scaleFitCenter(edgeBitmap, metrics.heightPixels,metrics.widthPixels);

        }
        try {
            // Prepares the colour database that the dropper's getColorsWithQuery reads.
            AppManager.currentHelper(StaticPaintActivity.this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        openProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent projectsIntent = new Intent(StaticPaintActivity.this,ProfileActivity.class);
                startActivity(projectsIntent);
            }
        });

        saveProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission this tap only asks for it; nothing is saved until a
                // later tap after it is granted.
                if(!hasPermissions(PERMISSIONS)){
                    ActivityCompat.requestPermissions(StaticPaintActivity.this, PERMISSIONS, PERMISSION_ALL);
                }else{
                    // Hiding windowLayout for the capture and showing it again afterwards keeps it
                    // out of the saved image.
                    windowLayout.setVisibility(View.INVISIBLE);
                    Bitmap screenshot = screenShot(getWindow().getDecorView().getRootView());
                    Toast.makeText(StaticPaintActivity.this, "Projelerinize Kaydedildi", Toast.LENGTH_SHORT).show();
                    ImageUtils.SaveImage(screenshot);
                    windowLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Wide round strokes and a transparent base let the background show through the paint
        // layer.
        canvasView.setAlpha(0.95f);
        canvasView.setBaseColor(Color.TRANSPARENT);
        canvasView.setPaintStrokeWidth(90f);
        canvasView.setLineCap(Paint.Cap.ROUND);

        completeMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A polygon needs at least three corners, so fewer markers only show a toast.
                if (maskList.size() < 3) {
                    Toast.makeText(StaticPaintActivity.this,
                            "Maske yaratabilmek için en az 3 nokta seçmelisiniz",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // FILL is set just for the polygon and STROKE restored right after, so later brush
                // strokes stay lines.
                canvasView.setPaintStyle(Paint.Style.FILL);

                // The array is sized to the list and filled by each marker's list index, keeping
                // tap order as corner order; markers at (10,20), (50,20) and (30,60) give a
                // triangle.
                Point[] points = new Point[maskList.size()];

                for (View view : maskList) {
                    //marker position taken from its left and top margins
                    int xPos = ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
                    int yPos = ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;

                    points[maskList.indexOf(view)] = new Point(xPos, yPos);
                }

                canvasView.drawPoly(points);

                canvasView.setPaintStyle(Paint.Style.STROKE);

                //clear mask data
                clearMaskData();
            }
        });

        //handle tool buttons
        dropperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tools that read background taps pass false so the canvas stops taking touches;
                // the dropper also hides the canvas so the sampled pixel comes from the bare
                // background.
                setTouchStyle(false);

                activeItem = "DROPPER";
                canvasView.setVisibility(View.GONE);
            }
        });

        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Eraser and brush reuse the same canvas and differ only in its mode.
                setTouchStyle(true);

                canvasView.setMode(CanvasView.Mode.ERASER);
                activeItem = "ERASER";
            }
        });

        maskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTouchStyle(false);

                // The complete button is shown only in mask mode; setTouchStyle hides it again on
                // any tool change.
                completeMask.setVisibility(View.VISIBLE);

                activeItem = "MASK";
            }
        });

        brushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTouchStyle(true);

                canvasView.setMode(CanvasView.Mode.DRAW);

                activeItem = "BRUSH";
            }
        });

        magicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTouchStyle(false);
                activeItem = "MAGIC";
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setTouchStyle also drops unfinished mask markers and any open dropper popup
                // before the stroke history steps back.
                setTouchStyle(true);

                canvasView.undo();
            }
        });

        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTouchStyle(true);

                canvasView.redo();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles both paint layers together to show the bare background; from GONE, as
                // after the dropper, the else branch makes them visible again.
                if(canvasView.getVisibility() == View.VISIBLE){
                    canvasView.setVisibility(View.INVISIBLE);
                    stockLayout.setVisibility(View.INVISIBLE);
                }else{
                    canvasView.setVisibility(View.VISIBLE);
                    stockLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Receives taps only while the canvas ignores touch or is hidden, that is in the mask,
        // dropper and wand tools.
        bgImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (selectedColor == null) {
                    Toast.makeText(StaticPaintActivity.this,
                                   "Lütfen önce paletinize renk ekleyiniz",
                                   Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Only the first contact of a gesture acts; returning true afterwards keeps the
                // rest of the gesture delivered here without extra effect.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        //Touch event for mask draw
                        if (activeItem.equals("MASK")) {

                            ImageView imageView = new ImageView(StaticPaintActivity.this);
                            // A 30 by 30 marker placed by margins at the touch point; those same
                            // margins are read back as the polygon corner.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(30, 30);
                            layoutParams.topMargin = (int) motionEvent.getY();
                            layoutParams.leftMargin = (int) motionEvent.getX();
                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, widgetLayout.getId());
                            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, widgetLayout.getId());
                            imageView.setLayoutParams(layoutParams);

                            imageView.setImageResource(R.drawable.maskicon);
                            imageView.setAdjustViewBounds(true);

                            widgetLayout.addView(imageView);

                            Log.e("T", "Touch coordinates : " +
                                    motionEvent.getX() + "x" + motionEvent.getY());

                            maskList.add(imageView);

                        }

                        if (activeItem.equals("DROPPER")) {

                            // Inverting the image matrix maps view coordinates to bitmap pixels;
                            // with a scale of 2 and no offset, a touch at (200,100) reads pixel
                            // (100,50).
                            Matrix inverse = new Matrix();
                            ((ImageView) view).getImageMatrix().invert(inverse);
                            float[] touchPoint = new float[]{motionEvent.getX(), motionEvent.getY()};
                            inverse.mapPoints(touchPoint);
                            int pixel;

                            // Glide's drawable is tried first; the stock path's stream-decoded
                            // drawable fails that cast and is read as a BitmapDrawable instead.
                            try{
                                pixel = ((GlideBitmapDrawable) bgImage.getDrawable()).getBitmap().getPixel((int) touchPoint[0], (int) touchPoint[1]);
                            }catch (ClassCastException e){
                                BitmapDrawable bmpDrawable = (BitmapDrawable) bgImage.getDrawable();
                                pixel = bmpDrawable.getBitmap().getPixel((int) touchPoint[0], (int) touchPoint[1]);
                            }

                            // A new model: the previous pick may already stand in the palette.
                            dropperColor = new ColorModel();
                            dropperColor.RGB_R = String.valueOf(Color.red(pixel));
                            dropperColor.RGB_G = String.valueOf(Color.green(pixel));
                            dropperColor.RGB_B = String.valueOf(Color.blue(pixel));

                            // The raw pixel is replaced by the nearest database colour whose
                            // textcode starts with colorType; sqlEscapeString quotes the pattern,
                            // and the trailing wildcards match any suffix.
                            dropperColor = AppManager.mostClosestColor(dropperColor,
                                    AppManager.databaseHelper.getColorsWithQuery(
                                            " WHERE textcode LIKE " + DatabaseUtils.sqlEscapeString(colorType + "%%")
                                    )
                            );

                            // The popup shows the snapped colour, not the raw pixel.
                            dropperColorLayout.setBackgroundColor(Color.rgb(
                                    Integer.valueOf(dropperColor.RGB_R),
                                    Integer.valueOf(dropperColor.RGB_G),
                                    Integer.valueOf(dropperColor.RGB_B)
                            ));

                            dropperColorText.setText(dropperColor.textcode);
                            DisplayMetrics dm = new DisplayMetrics();
                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 143, dm);
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, dm);
                            dropperLayout.measure(width, height);

                            //keep the dropper popup inside the screen
                            if ((int) motionEvent.getX() + dropperLayout.getMeasuredWidth() > Resources.getSystem().getDisplayMetrics().widthPixels) {
                                ((RelativeLayout.LayoutParams) dropperLayout.getLayoutParams()).leftMargin = Resources.getSystem().getDisplayMetrics().widthPixels - dropperLayout.getMeasuredWidth();
                            } else {
                                ((RelativeLayout.LayoutParams) dropperLayout.getLayoutParams()).leftMargin = (int) motionEvent.getX();
                            }

                            if ((int) motionEvent.getY() + dropperLayout.getMeasuredHeight() > Resources.getSystem().getDisplayMetrics().heightPixels) {
                                ((RelativeLayout.LayoutParams) dropperLayout.getLayoutParams()).topMargin = Resources.getSystem().getDisplayMetrics().heightPixels - dropperLayout.getMeasuredHeight();
                            } else {
                                ((RelativeLayout.LayoutParams) dropperLayout.getLayoutParams()).topMargin = (int) motionEvent.getY();
                            }

                            // requestLayout is needed for the changed margins to take effect.
                            dropperLayout.requestLayout();
                            dropperLayout.setVisibility(View.VISIBLE);

                        } else if (activeItem.equals("MAGIC") && !paintStyle.equals("stock")) {

                            Log.d("STATIC", "WANDACTIVE");

                            // The fill spreads from the touch point over the edge bitmap and comes
                            // back as a bitmap in the selected colour, which is drawn onto the
                            // paint layer.
                            Bitmap mask = ImageUtils.floodFillMask(edgeBitmap, selectedColor, (int) motionEvent.getX(), (int) motionEvent.getY());
                            canvasView.drawBitmap(mask);
                        }

                    } catch (IllegalArgumentException iae) {
                        iae.printStackTrace();
                    }
                }
                return true;
            }
        });

        dropperAddColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the pick to the shared active list, then rebuilds the bar so it appears.
                AppManager.addActiveColor(dropperColor);
                fillColorBar();
            }
        });

        dropperInfoColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaticPaintActivity.this,ColorDetail.class);
                intent.putExtra("ColorId",String.valueOf(dropperColor.id));
                // The first two characters of textcode are passed as the colour type, so textcode
                // must be at least two long.
                intent.putExtra("ColorType",dropperColor.textcode.substring(0,2));
                startActivity(intent);
            }
        });

        dropperSaveColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManager.addFavoriteColors(StaticPaintActivity.this, dropperColor);
                Toast.makeText(StaticPaintActivity.this, "Favori renklerinize eklendi", Toast.LENGTH_SHORT).show();

            }
        });

        dropperClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropperLayout.setVisibility(View.GONE);
            }
        });


        addColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaticPaintActivity.this,ColorPaletteActivity.class);
                intent.putExtra("ColorType",colorType);
                // Request code 90 is matched in onActivityResult, where the chosen colour is
                // added.
                startActivityForResult(intent,90);
            }
        });

        // With an empty shared palette a one-time hint dialog explains where to choose colours.
        if(AppManager.activeColorList.size() == 0){
            showMessage("Boyamak istediğiniz rengi sol alttaki kısımdan seçiniz. " +
                        "Uygulamadaki renkler ekran ve çözünürlük farkından dolayı gerçek renklerden farklı görünebilir. " +
                        "Orjinal renkler için Acme Boya bayilerinden kartelamızı temin edebilirsiniz.");
        }

        // Builds the bar from whatever is already in the shared list, so colours picked on other
        // screens appear here.
        fillColorBar();
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so this returns true; a null
     * array also returns true. Otherwise one missing permission is enough for false.
     */
    public boolean hasPermissions(String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The positive button has an empty handler; tapping it only dismisses the dialog.
     */
    private void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Tamam",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
    }

    /**
     * Common reset for every tool change: closes the dropper popup, hides the complete button,
     * discards unfinished mask markers, makes the canvas visible again and sets whether it takes
     * touches.
     */
    void setTouchStyle(boolean touch){

        dropperLayout.setVisibility(View.GONE);
        completeMask.setVisibility(View.GONE);
        clearMaskData();

        canvasView.setVisibility(View.VISIBLE);

        canvasView.acceptTouch = touch;
    }

    /**
     * Each marker is detached from its parent before the list is emptied, so no stale marker stays
     * on screen.
     */
    void clearMaskData(){

        for (View view : maskList) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        maskList.clear();
    }

    /**
     * Clears the bar and inflates one collapsed row per active colour, with info and remove hidden
     * until the row is tapped. Remove and the add paths call it again to resync with the shared
     * list.
     */
    void fillColorBar(){

        bottomColorLayout.removeAllViews();

        for(final ColorModel mColor : AppManager.activeColorList){
            final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(this)
                                                                          .inflate(R.layout.item_static_color,bottomColorLayout,false);


            final TextView textView = mLayout.findViewById(R.id.ItemColorName);
            final ImageView info    = mLayout.findViewById(R.id.ItemColorInfo);
            final ImageView remove  = mLayout.findViewById(R.id.ItemColorRemove);

            info.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);

            textView.setText(mColor.textcode);
            // RGB parts are stored as strings and parsed here; a non-numeric value throws
            // NumberFormatException.
            mLayout.setBackgroundColor(Color.rgb(
                    Integer.valueOf(mColor.RGB_R),
                    Integer.valueOf(mColor.RGB_G),
                    Integer.valueOf(mColor.RGB_B)
            ));

            Log.e("MCOLOR",mColor.RGB_R +" "+mColor.RGB_G+" "+mColor.RGB_B);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tapped row widens and a previous selection in another row shrinks. The
                    // chosen colour becomes the brush colour and the colour used by the wand.
                    expandColor(mLayout);
                    info.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.VISIBLE);

                    if(selectedLayout != null && selectedLayout != mLayout){
                        collapseColor(selectedLayout);
                    }

                    selectedColor = mColor;
                    selectedLayout = mLayout;
                    // The brush colour follows the selection; the wand paths read selectedColor
                    // directly.
                    canvasView.setPaintStrokeColor(Color.rgb(
                            Integer.valueOf(selectedColor.RGB_R),
                            Integer.valueOf(selectedColor.RGB_G),
                            Integer.valueOf(selectedColor.RGB_B)
                    ));
                }
            });

            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //remove color
                    AppManager.removeActiveColor(mColor);
                    // Rebuilding after removal drops the row and resets every row to collapsed.
                    fillColorBar();
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StaticPaintActivity.this,ColorDetail.class);
                    intent.putExtra("ColorId",String.valueOf(mColor.id));
                    // Same two-character type rule as the dropper's info button.
                    intent.putExtra("ColorType",mColor.textcode.substring(0,2));
                    startActivity(intent);
                }
            });

            bottomColorLayout.addView(mLayout);
        }
    }

    void expandColor(RelativeLayout view){

        // Widens the row to 375 over 500 ms; collapseColor shrinks it back to 250.
        ResizeWidthAnimation anim = new ResizeWidthAnimation(view, 375);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    void collapseColor(RelativeLayout view){

        ImageView info   = view.findViewById(R.id.ItemColorInfo);
        ImageView remove = view.findViewById(R.id.ItemColorRemove);
        // Info and remove are hidden before the shrink, so they show only on the expanded row.
        info.setVisibility(View.GONE);
        remove.setVisibility(View.GONE);

        ResizeWidthAnimation anim = new ResizeWidthAnimation(view, 250);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Anything other than request 90 with RESULT_OK, including a cancelled palette, is
        // ignored.
        if(requestCode == 90 && resultCode == RESULT_OK){
            AppManager.addActiveColor((ColorModel) data.getExtras().getSerializable("ColorData"));
            fillColorBar();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ALL: {
                // A grant only returns; the save runs on the user's next tap. A denial or empty
                // result shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }else{
                    Toast.makeText(StaticPaintActivity.this, "Projelerinizi kaydetmek için dosya erişim izni sağlamalısınız!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    public Bitmap screenShot(View view) {
        // The bitmap matches the view's current size, so the view must already be laid out;
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Multiplies by the system display density and truncates; at density 3.0, 10 dp gives 30 px,
     * and at 1.5, 5 dp gives 7.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }
}
