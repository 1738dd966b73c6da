/*
 * The launcher screen. onCreate sets full-screen mode, inflates the layout and binds the views. It
 * then gives the slider an adapter over six product drawables and wires each of the four buttons
 * to start a different activity through open. No state is kept beyond the bound views.
 */
package dorleto.roketworks.com.dorleto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

import dorleto.roketworks.com.dorleto.Adapter.ProductSliderAdapter;

/**
 * The launcher: the product slider, whose pages open the products' web pages, and a button for
 * each feature.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.MainSlider)
    ViewPager slider;
    @BindView(R.id.MainPalette)
    Button paletteButton;
    @BindView(R.id.MainColorOfMonth)
    Button colorOfMonthButton;
    @BindView(R.id.MainCalculator)
    Button calculatorButton;
    @BindView(R.id.MainTutorial)
    Button tutorialButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is first laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Must follow setContentView: binding looks the views up in the inflated layout, and every
        // use of the fields below needs them filled.
        ButterKnife.bind(this);

        // The order follows the product links of ProductSliderAdapter, which go by page index.
        slider.setAdapter(new ProductSliderAdapter(this, new ArrayList<>(Arrays.asList(
                R.drawable.product_1, R.drawable.product_2, R.drawable.product_3,
                R.drawable.product_4, R.drawable.product_5, R.drawable.product_6)), false));

        paletteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ColorPaletteActivity.class);
            }
        });
        colorOfMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ColorOfMonth.class);
            }
        });
        calculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(CalculatorActivity.class);
            }
        });
        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(TutorialActivity.class);
            }
        });
    }

    /**
     * Starts the given activity with an explicit intent that carries no extras.
     */
    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
