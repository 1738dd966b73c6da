/*
 * Lists the saved paintings. onCreate binds the views and wires the close button. It then lists
 * the projects folder and adds one image view per file to projectLayout, with Glide loading each
 * file into its view.
 */
package dorleto.roketworks.com.dorleto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import dorleto.roketworks.com.dorleto.Helper.ImageUtils;

/**
 * The projects screen: the paintings saved into the projects folder, the newest first.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.ProfileFinish)
    ImageView finishButton;
    @BindView(R.id.ProfileProjectLayout)
    LinearLayout projectLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // No folder yet means nothing saved yet.
        File[] projects = ImageUtils.getProjectsFolder().listFiles();
        if (projects == null) {
            return;
        }
        // File's natural order compares pathnames as text, and reversing it puts larger names
        // first. Saved names are "Proje_<millis>.jpg", so while the millisecond counts have the
        // same number of digits, the newest comes first; for example, "Proje_2000.jpg" sorts
        // before "Proje_1000.jpg".
        Arrays.sort(projects, Collections.reverseOrder());
        for (File project : projects) {
            ImageView projectImage = new ImageView(this);
            projectImage.setAdjustViewBounds(true);
            // Glide decodes each file off the main thread and sets it into the view when ready.
            // The load is tied to this activity's lifecycle.
            Glide.with(this).load(project).into(projectImage);
            projectLayout.addView(projectImage);
        }
    }
}
