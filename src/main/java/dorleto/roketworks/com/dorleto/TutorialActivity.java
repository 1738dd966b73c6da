/*
 * Shows a full-screen tutorial with five tab buttons, each of which fills a ViewPager with its own
 * set of raw media resources. onCreate sets the fullscreen flag and content view, binds the views
 * through ButterKnife, wires every button to its show method and opens the icon tab. Each show
 * method clears the selection on all tabs, selects its own and passes its resource ids to
 * loadData. loadData refills the shared list and installs a fresh, non-clickable slider adapter.
 */
package dorleto.roketworks.com.dorleto;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.Adapter.ProductSliderAdapter;

public class TutorialActivity extends AppCompatActivity {

    @BindView(R.id.TutorialFinish)
    ImageView finishButton;
    @BindView(R.id.TutorialViewPager)
    ViewPager mPager;

    @BindView(R.id.TutorialIcon)
    Button iconButton;
    @BindView(R.id.TutorialPaint)
    Button paintButton;
    @BindView(R.id.TutorialTool)
    Button toolButton;
    @BindView(R.id.TutorialProject)
    Button projectButton;
    @BindView(R.id.TutorialCalculator)
    Button calculatorButton;

    /**
     * Every tab reuses this one list instance and hands it to each new adapter. loadData clears
     * and refills it before the adapter is built.
     */
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tutorial);

        // Must follow setContentView: every bound view is required, and the lookup fails if the
        // layout has not been inflated yet.
        ButterKnife.bind(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIcon();
            }
        });

        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPaint();
            }
        });

        toolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTool();
            }
        });

        projectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProject();
            }
        });

        calculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalculator();
            }
        });

        // Starting on the icon tab means one tab is selected and the pager has content when the
        // screen first appears.
        showIcon();
    }

    /**
     * Clearing all five first leaves exactly one tab selected after each show method.
     */
    void resetButtonStatus() {
        iconButton.setSelected(false);
        paintButton.setSelected(false);
        toolButton.setSelected(false);
        projectButton.setSelected(false);
        calculatorButton.setSelected(false);
    }

    void showIcon() {
        resetButtonStatus();

        iconButton.setSelected(true);

        Integer GIFPackage[] = {
                R.raw.intro_icon_1_mobile,
        };

        loadData(GIFPackage);
    }

    void showPaint() {
        resetButtonStatus();

        paintButton.setSelected(true);

        Integer GIFPackage[] = {
                R.raw.intro_paint_1_mobile,
                R.raw.intro_paint_2_mobile,
                R.raw.intro_paint_3_mobile,
                R.raw.intro_paint_4_mobile
        };

        loadData(GIFPackage);
    }

    void showTool() {
        resetButtonStatus();

        toolButton.setSelected(true);

        // Nine pages for this tab, which the slider shows in array order.
        Integer GIFPackage[] = {
                R.raw.intro_tool_1_mobile,
                R.raw.intro_tool_2_mobile,
                R.raw.intro_tool_4_mobile,
                R.raw.intro_tool_5_mobile,
                R.raw.intro_tool_6_mobile,
                R.raw.intro_tool_7_mobile,
                R.raw.intro_tool_9_mobile,
                R.raw.intro_tool_10_mobile,
                R.raw.intro_tool_11_mobile
        };

        loadData(GIFPackage);
    }

    void showProject() {
        resetButtonStatus();

        projectButton.setSelected(true);

        Integer GIFPackage[] = {
                R.raw.intro_project_1_mobile,
                R.raw.intro_project_3_mobile,
        };

        loadData(GIFPackage);
    }

    void showCalculator() {
        resetButtonStatus();

        calculatorButton.setSelected(true);

        Integer GIFPackage[] = {
                R.raw.intro_meter_1_mobile
        };

        loadData(GIFPackage);
    }

    /**
     * For the paint tab the list ends up with four ids, so the pager gets four pages. Passing true
     * for isTutorial leaves the pages without click handlers.
     */
    void loadData(Integer gifArray[]) {
        ImagesArray.clear();
        for (int i = 0; i < gifArray.length; i++)
            ImagesArray.add(gifArray[i]);

        mPager.setAdapter(new ProductSliderAdapter(TutorialActivity.this, ImagesArray, true));
    }
}
