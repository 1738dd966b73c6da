package dorleto.roketworks.com.dorleto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The app's start here: Robolectric opens the launcher as Android would, prints what it shows
 * and saves a picture of it as target/launcher.png. Run by the README's start command.
 */
public class LauncherStart extends AppTest {

    @Test
    public void start() throws Exception {
        View screen = start(MainActivity.class).getWindow().getDecorView();
        // Glide loads the product images off the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        print(screen);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
