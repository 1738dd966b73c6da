/*
 * Computes litres of ceiling product and of paint from areas the user types in. onCreate binds the
 * views and wires finish and table buttons. It fills a one-item ceiling spinner and a three-item
 * paint spinner. Choosing a paint sets colorConst, the area that one litre covers. Both a paint
 * choice and the calculate button call makeCalculation, which reads the three text fields and
 * writes the two result labels.
 */
package dorleto.roketworks.com.dorleto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CalculatorActivity extends AppCompatActivity {

    @BindView(R.id.CalculatorFinish)
    ImageView finishButton;
    @BindView(R.id.CalculatorTable)
    ImageView calculatorTable;

    @BindView(R.id.CalculatorCeiling)
    EditText ceilingText;
    @BindView(R.id.CalculatorFull)
    EditText fullText;
    @BindView(R.id.CalculatorExclude)
    EditText excludeText;

    @BindView(R.id.CalculatorCalculate)
    ImageView calculateButton;

    @BindView(R.id.CalculateCeiling)
    TextView ceilingLabel;
    @BindView(R.id.CalculatePaint)
    TextView paintLabel;
    @BindView(R.id.CalculateSpinnerCeiling)
    Spinner spinnerCeiling;
    @BindView(R.id.CalculateSpinnerPaint)
    Spinner spinnerPaint;

    /**
     * Starts at 8, the divisor for position 0, the first item the paint spinner shows, so a
     * calculation made before any choice uses the value of that item.
     */
    private Integer colorConst = 8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_calculator);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated; before this call every bound field is null.
        ButterKnife.bind(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calculatorTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalculatorActivity.this, CalculatorListActivity.class);
                startActivity(intent);
            }
        });

        // The ceiling spinner gets a single entry and no listener, so its choice never changes the
        // calculation.
        List<String> categories = new ArrayList<String>();
        categories.add("NATURA ULTRA TAVAN");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerCeiling.setAdapter(dataAdapter);

        List<String> paints = new ArrayList<String>();
        paints.add("NATURA  P1 KLASİK");
        paints.add("AMBİANS ROYAL");
        paints.add("ELEGANS EXTRA");

        ArrayAdapter<String> paintAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, paints);

        // Drop down layout style - list view with radio button
        paintAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerPaint.setAdapter(paintAdapter);

        spinnerPaint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The positions map 0 to 8, 1 to 10 and 2 to 13, in the order of the paints list.
                // Reordering that list means changing this mapping too. Any other position leaves
                // colorConst unchanged.
                if (position == 0){
                    colorConst = 8;
                }
                if (position == 1){
                    colorConst = 10;
                }
                if (position == 2){
                    colorConst = 13;
                }

                // Recalculating at once keeps the paint label in step with the chosen paint,
                // without another tap on calculate.
                makeCalculation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCalculation();
            }
        });
    }

    void makeCalculation(){
        // Both the ceiling area and the full area are required. If either is empty, the method
        // returns and both labels keep their old text.
        if (ceilingText.getText().toString().isEmpty() || fullText.getText().toString().isEmpty()){
            return;
        }

        if (excludeText.getText().toString().isEmpty()){
            // An empty exclude field is written back as "0" on screen, so the subtraction below
            // always has a number to parse.
            excludeText.setText("0");
        }

        // A field that holds no number yet, such as "." alone, stops the calculation where it is
        // parsed; the labels not reached keep their text.
        try {
            // The ceiling area is parsed as a Float and divided by the fixed 8.5, which widens the
            // result to a double.
            Double ceiling = Float.valueOf(ceilingText.getText().toString())/8.5;
            // Keeps one decimal, cut and not rounded: 20 / 8.5 = 2.3529... shows "2.3 lt", 100 / 8.5
            // = 11.76... shows "11.7 lt".
            String ceilingStr = new BigDecimal(String.valueOf(ceiling)).setScale(1, RoundingMode.DOWN) + " lt";
            ceilingLabel.setText(ceilingStr);

            // Excluded area is taken off the full area. With full 120 and exclude 20, full is 100;
            // an exclude larger than full gives a negative result.
            Float full = Float.valueOf(fullText.getText().toString()) - Float.valueOf(excludeText.getText().toString());

            // Float is divided by the Integer divisor in float arithmetic, then cut to one
            // decimal. For example 100 / 13 = 7.692... shows "7.6 lt", and 100 / 10 shows "10.0
            // lt".
            String paintStr = new BigDecimal(String.valueOf(full/colorConst)).setScale(1, RoundingMode.DOWN) + " lt";
            paintLabel.setText(paintStr);
        } catch (NumberFormatException e) {
            return;
        }

    }
}
