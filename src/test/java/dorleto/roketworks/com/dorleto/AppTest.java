package dorleto.roketworks.com.dorleto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

/**
 * What the tests share: screens started as Android starts them, and what they start in turn.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    Context context = RuntimeEnvironment.getApplication();

    /** The active palette is static: each test starts with it empty, and with the catalogue. */
    @Before
    public void emptyPaletteAndCatalogue() throws Exception {
        AppManager.activeColorList.clear();
        AppManager.currentHelper(context).createDataBase();
    }

    static int rgb(ColorModel c) {
        return Color.rgb(Integer.valueOf(c.RGB_R), Integer.valueOf(c.RGB_G), Integer.valueOf(c.RGB_B));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The activity that from started last; fails unless it is of the screen given. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
