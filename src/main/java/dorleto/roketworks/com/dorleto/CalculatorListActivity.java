/*
 * Shows a full-screen calculator list screen, whose only wired control is a finish button that
 * closes the activity.
 */
package dorleto.roketworks.com.dorleto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CalculatorListActivity extends AppCompatActivity {

    @BindView(R.id.CalculatorListFinish)
    ImageView finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_list);

        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Binding comes after setContentView, because the layout's views must exist before
        // finishButton can be found; otherwise the listener below would run on a null field.
        ButterKnife.bind(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
