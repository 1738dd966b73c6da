/*
 * Checks the launcher's navigation and two screens it opens, the paint quantity calculator and the
 * tutorial. Launcher buttons are clicked and each expected launch read back; product slider pages
 * are built straight from the pager adapter, and their image clicks must open six different view
 * intents. The calculator tests fill text fields and change spinner selections, then compare the
 * formatted litre labels, including the blank result when an input is missing or cannot be parsed.
 */
package dorleto.roketworks.com.dorleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

import java.util.HashSet;

public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensEveryScreenAndEachProductPage() {
        MainActivity main = start(MainActivity.class);
        main.paletteButton.performClick();
        // The launcher opens the palette without ColorType, so it shows the full palette rather
        // than the picker mode.
        assertFalse(started(main, ColorPaletteActivity.class).hasExtra("ColorType"));
        main.colorOfMonthButton.performClick();
        started(main, ColorOfMonth.class);
        main.calculatorButton.performClick();
        started(main, CalculatorActivity.class);
        main.tutorialButton.performClick();
        started(main, TutorialActivity.class);

        // instantiateItem builds each page without a layout pass; each image click starts an
        // ACTION_VIEW intent, and the set of data strings proves all six addresses differ.
        PagerAdapter products = main.slider.getAdapter();
        assertEquals(6, products.getCount());
        HashSet<String> addresses = new HashSet<>();
        for (int page = 0; page < 6; page++) {
            View item = (View) products.instantiateItem(main.slider, page);
            item.findViewById(R.id.image).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            addresses.add(intent.getDataString());
        }
        assertEquals(6, addresses.size());
        assertTrue(addresses.contains("http://www.paintmaker.example/tr/Urunler/Detay/601/tavan-ultra"));
    }

    @Test
    public void calculatorGivesLitresByPaint() {
        // With ceiling 17, full 50 and no exclusion typed, the calculator writes "0" into the
        // exclusion field and prints each amount with one decimal and " lt".
        CalculatorActivity calculator = start(CalculatorActivity.class);
        calculator.ceilingText.setText("17");
        calculator.fullText.setText("50");
        calculator.calculateButton.performClick();
        assertEquals("0", calculator.excludeText.getText().toString());
        assertEquals("2.0 lt", calculator.ceilingLabel.getText().toString());
        assertEquals("6.2 lt", calculator.paintLabel.getText().toString());

        // Changing the spinner recalculates without the button and uses the exclusion 11 typed
        // meanwhile; idle runs the posted selection callback before the label is read. The
        // expected values fit (full − exclusion) / 10 for position 1, (50 − 11) / 10 = 3.9, and /
        // 13 for position 2, 39 / 13 = 3.0.
        calculator.excludeText.setText("11");
        calculator.spinnerPaint.setSelection(2);
        idle();
        assertEquals("3.0 lt", calculator.paintLabel.getText().toString());
        calculator.spinnerPaint.setSelection(1);
        idle();
        assertEquals("3.9 lt", calculator.paintLabel.getText().toString());
        // With position 1 still selected, (12511 − 11) / 10 gives the 1250.0 lt expected here.
        calculator.ceilingText.setText("100");
        calculator.fullText.setText("12511");
        calculator.calculateButton.performClick();
        assertEquals("11.7 lt", calculator.ceilingLabel.getText().toString());
        assertEquals("1250.0 lt", calculator.paintLabel.getText().toString());

        // The table button opens the list screen, whose finish button closes it.
        calculator.calculatorTable.performClick();
        started(calculator, CalculatorListActivity.class);
        CalculatorListActivity list = start(CalculatorListActivity.class);
        list.finishButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void calculatorWaitsForCeilingAndFull() {
        // The first click lacks a ceiling, the second a full area, the last has the unparsable
        // ceiling "."; none may write the exclusion or result fields, which stay empty.
        CalculatorActivity calculator = start(CalculatorActivity.class);
        calculator.fullText.setText("50");
        calculator.calculateButton.performClick();
        calculator.ceilingText.setText("17");
        calculator.fullText.setText("");
        calculator.calculateButton.performClick();
        assertEquals("", calculator.excludeText.getText().toString());
        assertEquals("", calculator.ceilingLabel.getText().toString());
        assertEquals("", calculator.paintLabel.getText().toString());
        calculator.ceilingText.setText(".");
        calculator.fullText.setText("50");
        calculator.calculateButton.performClick();
        assertEquals("", calculator.ceilingLabel.getText().toString());
    }

    @Test
    public void eachTutorialTabFillsThePagerWithItsPages() {
        // Walks the tabs from last to first; after each click the pager holds pages[i] pages, such
        // as 9 for the tool tab, and only the clicked tab is selected.
        TutorialActivity tutorial = start(TutorialActivity.class);
        Button[] tabs = {tutorial.iconButton, tutorial.paintButton, tutorial.toolButton,
                tutorial.projectButton, tutorial.calculatorButton};
        int[] pages = {1, 4, 9, 2, 1};
        for (int i = tabs.length - 1; i >= 0; i--) {
            tabs[i].performClick();
            assertEquals(pages[i], tutorial.mPager.getAdapter().getCount());
            for (Button tab : tabs) {
                assertEquals(tab == tabs[i], tab.isSelected());
            }
        }
    }
}
