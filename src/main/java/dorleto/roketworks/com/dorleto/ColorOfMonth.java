/*
 * Shows a color-of-the-month screen: twelve month buttons, a rounded color panel with a code and
 * name, and a hidden image that a view button loads from assets. onCreate binds the views,
 * prepares the database, labels and wires the buttons, and then selects the current month.
 * selectMonth is the single path for changing the selection. It resets all buttons through
 * clearButton, looks up the month's color record and image file, and paints the chosen button and
 * the panel with that color. Months later than the current one are ignored.
 */
package dorleto.roketworks.com.dorleto;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

public class ColorOfMonth extends AppCompatActivity {
    @BindView(R.id.ColorMonthFinish)
    ImageView finishButton;

    @BindView(R.id.ColorMonthMix)
    ImageView mixButton;

    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.button7)
    Button button7;
    @BindView(R.id.button8)
    Button button8;
    @BindView(R.id.button9)
    Button button9;
    @BindView(R.id.button10)
    Button button10;
    @BindView(R.id.button11)
    Button button11;
    @BindView(R.id.button12)
    Button button12;

    @BindView(R.id.ColorMonthViewButton)
    Button viewButton;
    @BindView(R.id.ColorMonthColorLayout)
    RelativeLayout colorLayout;
    @BindView(R.id.ColorMonthCode)
    TextView colorCode;
    @BindView(R.id.ColorMonthImage)
    ImageView colorImage;


    /**
     * Asset name of the selected month's picture, set by selectMonth and read by the view button's
     * listener. onCreate's closing selectMonth call sets it before any click can arrive.
     */
    String monthImageFile = null;
    /**
     * Color record of the selected month, fetched through AppManager.databaseHelper and used for
     * the panel color and the code text.
     */
    ColorModel colorData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested on the window before super.onCreate and setContentView, so the
        // layout is inflated into a window that already carries the flag.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_color_of_month);
        // Fills the @BindView fields from the layout set just above. The fields stay null until
        // this runs, so it must come before any of the button setup below.
        ButterKnife.bind(this);

        try {
            // selectMonth reads AppManager.databaseHelper, so the database is prepared before the
            // first selectMonth call at the end of onCreate. An IOException is only printed and
            // setup continues.
            AppManager.currentHelper(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Button n shows the label of month n, matching the number its listener passes to
        // selectMonth below.
        button1.setText("Ocak");
        button2.setText("Şubat");
        button3.setText("Mart");
        button4.setText("Nisan");
        button5.setText("Mayıs");
        button6.setText("Haziran");
        button7.setText("Temmuz");
        button8.setText("Ağustos");
        button9.setText("Eylül");
        button10.setText("Ekim");
        button11.setText("Kasım");
        button12.setText("Aralık");

        // Each listener passes a fixed 1-based month number; selectMonth itself decides whether
        // that month may be shown.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(1);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(2);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(3);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(4);
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(5);
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(6);
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(7);
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(8);
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(9);
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(10);
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(11);
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth(12);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the month's image from assets and closes the stream. On IOException it returns early,
        // so the image stays hidden.
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // monthImageFile is a name inside the app's assets, for example "ocak.jpg" after
                // month 1 was selected.
                try(InputStream ims = getAssets().open(monthImageFile)){
                    colorImage.setImageDrawable(Drawable.createFromStream(ims, null));
                }
                catch(IOException ex) {
                    return;
                }
                // Reached only when the drawable was loaded; clearButton hides the image again on
                // the next accepted month selection.
                colorImage.setVisibility(View.VISIBLE);
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 matches the buttons' 1-based numbers: January
        // gives 0 + 1 = 1.
        selectMonth(calendar.get(Calendar.MONTH)+1);

    }

    /**
     * Takes a month numbered 1 to 12 and shows its color. The guard compares it with the current
     * month. If today is in April (Calendar.MONTH 3, plus 1 gives 4), selectMonth(2) repaints
     * February. selectMonth(5) returns without touching anything, leaving the previous selection,
     * buttons and image as they were.
     */
    public void selectMonth(int month) {


        if (month <= (Calendar.getInstance().get(Calendar.MONTH)+1)) {
            // Resetting every button first means only the newly chosen one ends up with the
            // rounded colored background.
            clearButton();
            if (month == 1) {
                // Each month maps to one fixed color code and one asset file; the ifs are
                // independent and at most one matches a given month.
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6214");
                monthImageFile = "ocak.jpg";
            }
            if (month == 2) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6271");
                monthImageFile = "subat.jpg";

            }
            if (month == 3) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6384");
                monthImageFile = "mart.jpg";

            }
            if (month == 4) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7345");
                monthImageFile = "nisan.jpg";

            }
            if (month == 5) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7552");
                monthImageFile = "mayis.jpg";

            }
            if (month == 6) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7182");
                monthImageFile = "haziran.jpg";

            }
            if (month == 7) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6262");
                monthImageFile = "temmuz.jpg";

            }
            if (month == 8) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6431");
                monthImageFile = "agustos.jpg";

            }
            if (month == 9) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-6511");
                monthImageFile = "eylul.jpg";

            }
            if (month == 10) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7151");
                monthImageFile = "ekim.jpg";

            }
            if (month == 11) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7602");
                monthImageFile = "kasim.jpg";

            }
            if (month == 12) {
                colorData = AppManager.databaseHelper.getColorWithCode("Cİ-7115");
                monthImageFile = "aralik.jpg";

            }

            // One drawable, built from the record's three components and rounded at 30 pixels,
            // serves as the background of both the chosen button and the color panel.
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Each component goes through Integer.valueOf before Color.rgb, which takes red, green
            // and blue as ints, each expected in 0 to 255.
            gradientDrawable.setColor(Color.rgb(Integer.valueOf(colorData.RGB_R), Integer.valueOf(colorData.RGB_G), Integer.valueOf(colorData.RGB_B)));
            gradientDrawable.setCornerRadius(30);
            // Only the chosen month's button gets the colored drawable; the rest keep the flat
            // color set by clearButton.
            if (month == 1)
                button1.setBackground(gradientDrawable);
            if (month == 2)
                button2.setBackground(gradientDrawable);
            if (month == 3)
                button3.setBackground(gradientDrawable);
            if (month == 4)
                button4.setBackground(gradientDrawable);
            if (month == 5)
                button5.setBackground(gradientDrawable);
            if (month == 6)
                button6.setBackground(gradientDrawable);
            if (month == 7)
                button7.setBackground(gradientDrawable);
            if (month == 8)
                button8.setBackground(gradientDrawable);
            if (month == 9)
                button9.setBackground(gradientDrawable);
            if (month == 10)
                button10.setBackground(gradientDrawable);
            if (month == 11)
                button11.setBackground(gradientDrawable);
            if (month == 12)
                button12.setBackground(gradientDrawable);

            colorLayout.setBackground(gradientDrawable);
            // Shows the record's code and color name separated by a slash.
            colorCode.setText(colorData.textcode + " / " + colorData.colorname);
        }
    }
    /**
     * Returns all twelve buttons to the same flat background, which drops the rounded drawable of
     * the last selection. It also hides the month image with INVISIBLE, so the image keeps its
     * space in the layout until the view button is pressed again.
     */
    void clearButton()
    {
        button1.setBackgroundColor(0xffdbdbdb);
        button2.setBackgroundColor(0xffdbdbdb);
        button3.setBackgroundColor(0xffdbdbdb);
        button4.setBackgroundColor(0xffdbdbdb);
        button5.setBackgroundColor(0xffdbdbdb);
        button6.setBackgroundColor(0xffdbdbdb);
        button7.setBackgroundColor(0xffdbdbdb);
        button8.setBackgroundColor(0xffdbdbdb);
        button9.setBackgroundColor(0xffdbdbdb);
        button10.setBackgroundColor(0xffdbdbdb);
        button11.setBackgroundColor(0xffdbdbdb);
        button12.setBackgroundColor(0xffdbdbdb);
        colorImage.setVisibility(View.INVISIBLE);
    }
}
