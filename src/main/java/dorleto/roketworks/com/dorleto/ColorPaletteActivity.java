/*
 * Shows a grid of colors from the database, filtered by five buttons, and either returns a picked
 * color to the caller or opens a detail screen. onCreate reads an optional "ColorType" extra,
 * hides the filter buttons that do not apply, prepares the database and wires the buttons. Each
 * show method marks its button selected and calls changeData with a WHERE fragment, which reloads
 * the grid and its item listener. With a color type, a clicked item gets a small overlay with add
 * and info images; without one, a click opens the detail screen directly.
 */
package dorleto.roketworks.com.dorleto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.Adapter.ColorAdapter;
import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

public class ColorPaletteActivity extends AppCompatActivity {

    @BindView(R.id.PaletteFinish)
    ImageView finishButton;

    @BindView(R.id.PaletteInterior)
    Button interior;
    @BindView(R.id.PaletteColInterior)
    Button colInterior;
    @BindView(R.id.PaletteColUni)
    Button colUni;

    @BindView(R.id.PaletteExterior)
    Button exterior;
    @BindView(R.id.PaletteColExterior)
    Button colExterior;

    @BindView(R.id.PaletteColorGrid)
    GridView colorGrid;


    String colorType;             //Color type passed in the intent by the caller
    /**
     * Inflated once and moved between grid items, so at most one item shows the add and info
     * images at a time.
     */
    View activeGridItemView;        //Grid view item load here

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_palette);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        colorType = this.getIntent().getStringExtra("ColorType");      //Palette App Color İntent CD or CI
        if(colorType!=null)                                             //Palette opened with a color type request
        {
            // A "CD" request keeps only the exterior filters, and any other non-null value keeps
            // only the interior ones. colUni stays visible in every case, and with no extra all
            // five buttons remain.
            if(colorType.equals("CD"))
            {
                colInterior.setVisibility(View.GONE);
                interior.setVisibility(View.GONE);
            }else
            {
                colExterior.setVisibility(View.GONE);
                exterior.setVisibility(View.GONE);
            }
        }
        // Inflated with no parent, so it is attached nowhere until an item click adds it.
        activeGridItemView = this.getLayoutInflater().inflate(R.layout.palette_mini_icon,null);         //We  Inflate grid item one


        // The database must be ready before the first grid at the end of onCreate queries it.
        try {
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
        // Each filter button only routes to its show method; the selection state and the query are
        // set there.
        interior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterior();
            }
        });
        colInterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColInterior();
            }
        });
        colUni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColUni();
            }
        });
        exterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExterior();
            }
        });
        colExterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColExterior();
            }
        });
        // The first grid is the showcase of the buttons left: exterior for a "CD" picker, else interior.
        if("CD".equals(colorType))
            showExterior();
        else
            showInterior();
    }

    /**
     * Clears the selected state of all five filters so the show method calling it leaves exactly
     * one selected.
     */
    void resetButtonStatus() {

        interior.setSelected(false);
        colInterior.setSelected(false);
        colUni.setSelected(false);
        exterior.setSelected(false);
        colExterior.setSelected(false);
    }

    /**
     * Interior showcase: codes starting with "Cİ" that also have showcasecolor=1. showColInterior
     * drops that second condition and lists every such code.
     */
    void showInterior() {
        resetButtonStatus();
        interior.setSelected(true);
        changeData(" WHERE textcode LIKE \"Cİ%%\" AND showcasecolor=1");

    }

    void showColInterior() {
        resetButtonStatus();
        colInterior.setSelected(true);
        changeData(" WHERE textcode LIKE \"Cİ%%\"");

    }

    /**
     * Codes starting with "CU", with no showcase condition.
     */
    void showColUni() {
        resetButtonStatus();
        colUni.setSelected(true);
        changeData(" WHERE textcode LIKE \"CU%%\"");

    }

    /**
     * Exterior counterpart of showInterior on codes starting with "CD"; it also gives the first
     * grid of a "CD" picker.
     */
    void showExterior() {
        resetButtonStatus();
        exterior.setSelected(true);
        changeData(" WHERE textcode LIKE \"CD%%\" AND showcasecolor=1");

    }

    void showColExterior() {
        resetButtonStatus();
        colExterior.setSelected(true);
        changeData(" WHERE textcode LIKE \"CD%%\"");

    }

    /**
     * Builds a new adapter for each filter and replaces the item listener. Each click captures its
     * own clickedColor.
     */
    void changeData(String query) {
        // The query is a WHERE fragment with a leading space, handed to getColorsWithQuery as is.
        final ArrayList<ColorModel> colors = AppManager.databaseHelper.getColorsWithQuery(query);
        ColorAdapter colorAdapter = new ColorAdapter(this, R.layout.color_item, colors);      //Load data to adapter
        // Setting a new adapter replaces the previous filter's items in the grid.
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                // The model is read from the adapter by position, so it comes from the list loaded
                // by this changeData call.
                final ColorModel clickedColor = (ColorModel) parent.getItemAtPosition(position);
                if(colorType!=null) {           //Palette opened with a color type, we show add button
                    if (activeGridItemView.getParent() != null)            //To Hide existing palette  mini icon form other grid item
                        ((RelativeLayout)activeGridItemView.getParent()).removeView(activeGridItemView);
                    ((RelativeLayout)view.findViewById(R.id.ColorItemBg)).addView(activeGridItemView);
                    // Both images live in the shared overlay, so the listeners set below overwrite
                    // those of the previously clicked item.
                    ImageView addButton = activeGridItemView.findViewById(R.id.PaletteMiniAdd);
                    ImageView informationButton = activeGridItemView.findViewById(R.id.PaletteMiniInfo);
                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // The caller receives the chosen model under "ColorData" with
                            // RESULT_OK, and this activity then closes.
                            intent.putExtra("ColorData", clickedColor);
                            setResult(Activity.RESULT_OK, intent);                      //Send selected color back to the caller
                            finish();
                        }
                    });
                    informationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ColorPaletteActivity.this, ColorDetail.class); //Launch Color Detail Activity For Information About Color
                            intent.putExtra("ColorId", String.valueOf(clickedColor.id));
                            // ColorType is the code's first two characters, for example "Cİ-6214"
                            // gives "Cİ"; ColorId is the model's id converted with String.valueOf.
                            intent.putExtra("ColorType", clickedColor.textcode.substring(0, 2));
                            startActivity(intent);
                        }
                    });
                }else            //No color type requested, we show only information
                {
                    // Without a color type there is nothing to return, so a click goes straight to
                    // the detail screen with the same two extras as the info image.
                    Intent intent = new Intent(ColorPaletteActivity.this, ColorDetail.class); //Launch Color Detail Activity For Information About Color
                    intent.putExtra("ColorId", String.valueOf(clickedColor.id));
                    intent.putExtra("ColorType", clickedColor.textcode.substring(0, 2));
                    startActivity(intent);
                }
            }
        });
    }
}
