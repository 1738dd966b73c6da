/*
 * Shows one colour looked up by the "ColorId" intent extra, with its name, a favourite toggle and
 * a paint button. onCreate prepares the database, loads the colour and derives colorType from the
 * first two characters of its textcode. It then loads colorPalette, every colour whose textcode
 * starts with those characters. fillSimilar needs curColor and colorPalette set first. It builds a
 * complementary scheme from the colour and snaps each of four scheme colours to the nearest
 * palette entry. Tapping one of those swatches copies it into the second colour area.
 */
package dorleto.roketworks.com.dorleto;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Helper.Colour;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

public class ColorDetail extends AppCompatActivity {

    /**
     * The search pool for fillSimilar: every colour of the same two-character type as curColor.
     */
    ArrayList<ColorModel> colorPalette;

    private String colorId;
    /**
     * The first two characters of curColor's textcode. It is used both to query the palette and as
     * the "ColorType" extra for the photo screen.
     */
    private String colorType;
    private ColorModel curColor;

    @BindView(R.id.ColorDetailFinish)
    ImageView finishButton;
    @BindView(R.id.ColorDetailMain)
    RelativeLayout mainColor;
    @BindView(R.id.ColorDetailSecond)
    RelativeLayout secondColor;
    @BindView(R.id.ColorDetailSim1)
    RelativeLayout similarColor1;
    @BindView(R.id.ColorDetailSim2)
    RelativeLayout similarColor2;
    @BindView(R.id.ColorDetailSim3)
    RelativeLayout similarColor3;
    @BindView(R.id.ColorDetailSim4)
    RelativeLayout similarColor4;

    @BindView(R.id.ColorDetailSave)
    ImageView saveButton;
    @BindView(R.id.ColorDetailPaint)
    ImageView paintButton;

    @BindView(R.id.ColorDetailName)
    TextView mainColorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);

        try {
            // createDataBase runs before any query below. An IOException is only printed, and the
            // screen goes on to query anyway.
            AppManager.currentHelper(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        colorId = getIntent().getStringExtra("ColorId");
        // The query uses the static AppManager.databaseHelper, read after the currentHelper(this)
        // call above.
        curColor = AppManager.databaseHelper.getColor(colorId);
        // substring(0,2) throws if the textcode has fewer than two characters.
        colorType = curColor.textcode.substring(0,2);

        ArrayList<ColorModel> favoriteColors = AppManager.getFavoriteColors(this);
        // When the colour is already a favourite, the save button starts with the remove icon.
        // Otherwise the layout's own image stays.
        if (favoriteColors.contains(curColor)){
            saveButton.setImageDrawable(getResources().getDrawable(R.drawable.color_info_remove_favorite));
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourites are read again at tap time, so the toggle acts on the current
                // list and not on the one loaded in onCreate. The icon is then swapped to show the
                // new state.
                ArrayList<ColorModel> favoriteColors = AppManager.getFavoriteColors(ColorDetail.this);
                if (favoriteColors.contains(curColor)){
                    AppManager.deleteFavoriteColors(ColorDetail.this, curColor);
                    saveButton.setImageDrawable(getResources().getDrawable(R.drawable.color_info_save));
                }
                else{
                    AppManager.addFavoriteColors(ColorDetail.this, curColor);
                    saveButton.setImageDrawable(getResources().getDrawable(R.drawable.color_info_remove_favorite));
                }
            }
        });

        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ColorDetail.this, PhotoTypeSelectActivity.class);
                intent.putExtra("ColorType", colorType);
                startActivity(intent);

                // The chosen colour is registered with AppManager after the photo-type screen is
                // started with the two-character type.
                AppManager.addActiveColor(curColor);
            }
        });

        // In SQL LIKE, % matches any run of characters, so the pattern selects every textcode that
        // begins with colorType.
        colorPalette = AppManager.databaseHelper.getColorsWithQuery(" WHERE textcode LIKE \"" + colorType + "%%\"");

        GradientDrawable gd1 = new GradientDrawable();
        // RGB components are stored as strings and parsed here. A non-numeric value throws
        // NumberFormatException.
        gd1.setColor(Color.rgb(Integer.valueOf(curColor.RGB_R), Integer.valueOf(curColor.RGB_G), Integer.valueOf(curColor.RGB_B)));
        // GradientDrawable takes the corner radius in pixels, so the rounding is 30 px at any
        // screen density.
        gd1.setCornerRadius(30);
        mainColor.setBackground(gd1);

        // With a non-empty name the label reads "textcode | colorname". Otherwise it shows the
        // textcode alone.
        if (curColor.colorname != null && !curColor.colorname.isEmpty())
            mainColorName.setText(curColor.textcode + " | " + curColor.colorname);
        else
            mainColorName.setText(curColor.textcode);

        fillSimilar();
    }

    /**
     * The four similar swatches come from the first four entries of the complementary scheme. So
     * colorSchemeOfType must return at least four colours for this method to succeed.
     */
    void fillSimilar(){
        int[] scheme = Colour.colorSchemeOfType(Color.rgb(Integer.valueOf(curColor.RGB_R),
                Integer.valueOf(curColor.RGB_G), Integer.valueOf(curColor.RGB_B)),
                Colour.ColorScheme.ColorSchemeComplementary);

        // These models carry only RGB strings. They serve just as query points for
        // mostClosestColor.
        ColorModel sim1 = new ColorModel();
        sim1.RGB_R = String.valueOf(Color.red(scheme[0]));
        sim1.RGB_G = String.valueOf(Color.green(scheme[0]));
        sim1.RGB_B = String.valueOf(Color.blue(scheme[0]));

        ColorModel sim2 = new ColorModel();
        sim2.RGB_R = String.valueOf(Color.red(scheme[1]));
        sim2.RGB_G = String.valueOf(Color.green(scheme[1]));
        sim2.RGB_B = String.valueOf(Color.blue(scheme[1]));

        ColorModel sim3 = new ColorModel();
        sim3.RGB_R = String.valueOf(Color.red(scheme[2]));
        sim3.RGB_G = String.valueOf(Color.green(scheme[2]));
        sim3.RGB_B = String.valueOf(Color.blue(scheme[2]));

        ColorModel sim4 = new ColorModel();
        sim4.RGB_R = String.valueOf(Color.red(scheme[3]));
        sim4.RGB_G = String.valueOf(Color.green(scheme[3]));
        sim4.RGB_B = String.valueOf(Color.blue(scheme[3]));

        // Snap each scheme color to the nearest color of the same palette
        ColorModel closest1 = AppManager.mostClosestColor(sim1, colorPalette);
        ColorModel closest2 = AppManager.mostClosestColor(sim2, colorPalette);
        ColorModel closest3 = AppManager.mostClosestColor(sim3, colorPalette);
        ColorModel closest4 = AppManager.mostClosestColor(sim4, colorPalette);

        // Each swatch shows its nearest palette colour, not the raw scheme colour, so every shown
        // colour is a real entry of the palette.
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.rgb(Integer.valueOf(closest1.RGB_R), Integer.valueOf(closest1.RGB_G), Integer.valueOf(closest1.RGB_B)));
        gd1.setCornerRadius(30);

        GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(Color.rgb(Integer.valueOf(closest2.RGB_R), Integer.valueOf(closest2.RGB_G), Integer.valueOf(closest2.RGB_B)));
        gd2.setCornerRadius(30);

        GradientDrawable gd3 = new GradientDrawable();
        gd3.setColor(Color.rgb(Integer.valueOf(closest3.RGB_R), Integer.valueOf(closest3.RGB_G), Integer.valueOf(closest3.RGB_B)));
        gd3.setCornerRadius(30);

        GradientDrawable gd4 = new GradientDrawable();
        gd4.setColor(Color.rgb(Integer.valueOf(closest4.RGB_R), Integer.valueOf(closest4.RGB_G), Integer.valueOf(closest4.RGB_B)));
        gd4.setCornerRadius(30);

        // The four swatches are filled in scheme order: similarColor1 gets the palette match of
        // scheme[0], and similarColor4 that of scheme[3].
        similarColor1.setBackground(gd1);
        similarColor2.setBackground(gd2);
        similarColor3.setBackground(gd3);
        similarColor4.setBackground(gd4);

        // Tapping a swatch gives secondColor a drawable of its own with the swatch's colour and corners.
        similarColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getConstantState().newDrawable() makes a new drawable with the same colour and
                // radius, so secondColor never shares the swatch's own drawable instance.
                secondColor.setBackground(gd1.getConstantState().newDrawable());
            }
        });

        similarColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondColor.setBackground(gd2.getConstantState().newDrawable());
            }
        });

        similarColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondColor.setBackground(gd3.getConstantState().newDrawable());
            }
        });

        similarColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondColor.setBackground(gd4.getConstantState().newDrawable());
            }
        });

    }
}
