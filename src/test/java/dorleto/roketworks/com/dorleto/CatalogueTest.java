/*
 * Drives the colour catalogue screens under Robolectric: the palette grid with its filter buttons,
 * the picker mode that hands a colour back to its caller, the colour detail screen with its family
 * swatches and favourite toggle, the colour-of-the-month screen, and the database and colour-math
 * helpers in AppManager and Colour. Each test starts an activity through the inherited start
 * helper, acts on its public views with performClick or grid item clicks, then reads back views,
 * the intent returned by started, favourites and AppManager state. Colours are looked up by
 * catalogue code, so the tests need the bundled database to hold every code they name.
 */
package dorleto.roketworks.com.dorleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Helper.Colour;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

public class CatalogueTest extends AppTest {

    /**
     * Looks a catalogue entry up by its text code, such as "Cİ-6384"; callers dereference the
     * result at once, so the code must exist.
     */
    static ColorModel colour(String code) {
        return AppManager.databaseHelper.getColorWithCode(code);
    }

    /**
     * Builds the item view from the adapter rather than from laid-out children, so it works before
     * any layout pass. The position doubles as the id, and the returned view is the one the click
     * listener receives, so callers can compare it with what the activity records.
     */
    static View tapItem(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(item, position, position);
        return item;
    }

    @Test
    public void paletteButtonsFilterTheGridAndATapOpensTheDetail() {
        ColorPaletteActivity palette = start(ColorPaletteActivity.class);
        // buttons, prefixes and showcaseOnly are parallel: button b must narrow the grid to codes
        // starting with prefixes[b], and showcaseOnly[b] says whether every shown colour has
        // showcasecolor set. For example, interior (index 0) shows only showcase "Cİ" colours,
        // while colInterior (index 1) shows "Cİ" colours of which at least one is not showcase.
        Button[] buttons = {palette.interior, palette.colInterior, palette.colUni, palette.exterior, palette.colExterior};
        String[] prefixes = {"Cİ", "Cİ", "CU", "CD", "CD"};
        boolean[] showcaseOnly = {true, false, false, true, false};
        for (int b = 0; b < buttons.length; b++) {
            buttons[b].performClick();
            assertTrue(buttons[b].isSelected());
            int count = palette.colorGrid.getCount();
            assertTrue(count > 3);
            int showcase = 0;
            for (int i = 0; i < count; i++) {
                ColorModel c = (ColorModel) palette.colorGrid.getItemAtPosition(i);
                assertTrue(c.textcode.startsWith(prefixes[b]));
                // With showcasecolor at 0 or 1, the sum equals count only when every item is a
                // showcase colour, so the check below reads as "all showcase" for true and "at
                // least one not" for false.
                showcase += c.showcasecolor;
            }
            assertEquals(showcaseOnly[b], showcase == count);
        }

        ColorModel first = (ColorModel) palette.colorGrid.getItemAtPosition(0);
        // In plain palette mode a grid tap opens the detail screen with the colour id as the
        // string extra "ColorId".
        tapItem(palette.colorGrid, 0);
        Intent detail = started(palette, ColorDetail.class);
        assertEquals(String.valueOf(first.id), detail.getStringExtra("ColorId"));
    }

    @Test
    public void pickerHidesTheOtherTypeAndReturnsTheColour() {
        // A ColorType extra turns the palette into a picker that hides the buttons of the other
        // type.
        ColorPaletteActivity interiorPicker = start(ColorPaletteActivity.class, new Intent().putExtra("ColorType", "Cİ"));
        assertEquals(View.GONE, interiorPicker.exterior.getVisibility());
        assertEquals(View.GONE, interiorPicker.colExterior.getVisibility());
        assertEquals(View.VISIBLE, interiorPicker.interior.getVisibility());

        // For "CD" the exterior button starts selected and the grid already holds only "CD" codes
        // before any click.
        ColorPaletteActivity picker = start(ColorPaletteActivity.class, new Intent().putExtra("ColorType", "CD"));
        assertEquals(View.GONE, picker.interior.getVisibility());
        assertEquals(View.GONE, picker.colInterior.getVisibility());
        assertTrue(picker.exterior.isSelected());
        for (int i = 0; i < picker.colorGrid.getCount(); i++) {
            assertTrue(((ColorModel) picker.colorGrid.getItemAtPosition(i)).textcode.startsWith("CD"));
        }
        // After switching to colExterior, tapping item 1 attaches the activity's
        // activeGridItemView inside that item's ColorItemBg; its mini info and add buttons then
        // act on the tapped colour.
        picker.colExterior.performClick();
        ColorModel second = (ColorModel) picker.colorGrid.getItemAtPosition(1);
        View item = tapItem(picker.colorGrid, 1);
        assertSame(item.findViewById(R.id.ColorItemBg), picker.activeGridItemView.getParent());
        picker.activeGridItemView.findViewById(R.id.PaletteMiniInfo).performClick();
        assertEquals(String.valueOf(second.id), started(picker, ColorDetail.class).getStringExtra("ColorId"));

        // Add hands the colour back: result OK with the ColorModel as the serializable extra
        // "ColorData", then the picker finishes.
        picker.activeGridItemView.findViewById(R.id.PaletteMiniAdd).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(second, shadowOf(picker).getResultIntent().getSerializableExtra("ColorData"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void detailShowsTheColourItsFamilySwatchesAndTogglesTheFavourite() {
        ColorModel colour = colour("Cİ-6384");
        Intent intent = new Intent().putExtra("ColorId", String.valueOf(colour.id));
        ColorDetail detail = start(ColorDetail.class, intent);
        // The title joins the code and the colour name with " | ".
        assertEquals("Cİ-6384 | " + colour.colorname, detail.mainColorName.getText().toString());

        // Collects the packed RGB of every interior colour; each of the four similar-colour
        // swatches must carry one of them, so suggestions come from the shown colour's own family.
        HashSet<Integer> family = new HashSet<>();
        for (ColorModel c : AppManager.databaseHelper.getColorsWithQuery(" WHERE textcode LIKE \"Cİ%%\"")) {
            family.add(rgb(c));
        }
        RelativeLayout[] swatches = {detail.similarColor1, detail.similarColor2, detail.similarColor3, detail.similarColor4};
        for (RelativeLayout swatch : swatches) {
            assertTrue(family.contains(((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor()));
        }
        // Clicking a swatch copies its colour into secondColor's background.
        detail.similarColor3.performClick();
        assertEquals(((GradientDrawable) detail.similarColor3.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) detail.secondColor.getBackground()).getColor().getDefaultColor());

        // Save toggles: the first click adds the colour to favourites and swaps to the remove
        // icon, the second removes it and restores the save icon.
        assertIcon(R.drawable.color_info_save, detail.saveButton);
        detail.saveButton.performClick();
        assertEquals(1, AppManager.getFavoriteColors(context).size());
        assertIcon(R.drawable.color_info_remove_favorite, detail.saveButton);
        detail.saveButton.performClick();
        assertTrue(AppManager.getFavoriteColors(context).isEmpty());
        assertIcon(R.drawable.color_info_save, detail.saveButton);

        // The favourite persists across instances: a fresh detail for the same id opens with the
        // remove icon, and its click clears the favourite the first instance saved.
        detail.saveButton.performClick();
        ColorDetail again = start(ColorDetail.class, intent);
        assertIcon(R.drawable.color_info_remove_favorite, again.saveButton);
        again.saveButton.performClick();
        assertTrue(AppManager.getFavoriteColors(context).isEmpty());

        // Paint passes the shown code's family "Cİ" to photo selection and puts the colour first
        // in AppManager.activeColorList.
        detail.paintButton.performClick();
        assertEquals("Cİ", started(detail, PhotoTypeSelectActivity.class).getStringExtra("ColorType"));
        assertEquals(colour, AppManager.activeColorList.get(0));
    }

    /**
     * Compares the resource id Robolectric records for the drawable the view shows.
     */
    static void assertIcon(int drawable, ImageView view) {
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void colourOfTheMonthOpensOnTheCurrentMonthAndIgnoresLaterOnes() {
        // codes holds the expected colour of each month, January first, so Calendar.MONTH (0 for
        // January) indexes it directly; in March, index 2 gives "Cİ-6384".
        String[] codes = {"Cİ-6214", "Cİ-6271", "Cİ-6384", "Cİ-7345", "Cİ-7552", "Cİ-7182",
                "Cİ-6262", "Cİ-6431", "Cİ-6511", "Cİ-7151", "Cİ-7602", "Cİ-7115"};
        ColorOfMonth month = start(ColorOfMonth.class);
        ColorModel current = colour(codes[Calendar.getInstance().get(Calendar.MONTH)]);
        assertEquals(current.textcode + " / " + current.colorname, month.colorCode.getText().toString());

        // button1 selects January; selectMonth(13) lies past the twelve months and must leave the
        // shown text unchanged.
        month.button1.performClick();
        String january = month.colorCode.getText().toString();
        assertTrue(january.startsWith("Cİ-6214 / "));
        month.selectMonth(13);
        assertEquals(january, month.colorCode.getText().toString());
        // The colour layout's background takes January's RGB as well.
        assertEquals(rgb(colour("Cİ-6214")), ((GradientDrawable) month.colorLayout.getBackground()).getColor().getDefaultColor());

        // The view button reveals the colour image with a drawable loaded.
        month.viewButton.performClick();
        assertEquals(View.VISIBLE, month.colorImage.getVisibility());
        assertNotNull(month.colorImage.getDrawable());
    }

    @Test
    public void catalogueRules() throws Exception {
        // Running createDataBase again on a filled database must keep the colour count unchanged.
        int count = AppManager.databaseHelper.getColorsWithQuery("").size();
        AppManager.currentHelper(context).createDataBase();
        assertEquals(count, AppManager.databaseHelper.getColorsWithQuery("").size());
        // An id with no row gives null.
        assertNull(AppManager.databaseHelper.getColor("99999"));

        // The nearest colour wins; an empty list has none.
        ArrayList<ColorModel> colours = AppManager.databaseHelper.getColorsWithQuery(" WHERE textcode LIKE \"CD%%\"");
        // near differs from the sixth exterior colour only by +2 in red (R 120 would become 122);
        // no other "CD" colour may lie closer, so mostClosestColor must return that very instance.
        // RGB fields are strings, hence the parse and back.
        ColorModel target = colours.get(5);
        ColorModel near = new ColorModel();
        near.RGB_R = String.valueOf(Integer.valueOf(target.RGB_R) + 2);
        near.RGB_G = target.RGB_G;
        near.RGB_B = target.RGB_B;
        assertSame(target, AppManager.mostClosestColor(near, colours));
        assertNull(AppManager.mostClosestColor(near, new ArrayList<ColorModel>()));
        // A colour closer in every channel must score a smaller distance.
        assertTrue(Colour.distanceBetweenColors(Color.RED, Color.rgb(250, 10, 10))
                < Colour.distanceBetweenColors(Color.RED, Color.rgb(200, 60, 10)));

        // The complement of red is cyan; the scheme's other colours are lighter or darker.
        int[] scheme = Colour.colorSchemeOfType(Color.RED, Colour.ColorScheme.ColorSchemeComplementary);
        // Index 1 holds the complement; index 0 keeps full red with some green, index 3 keeps no
        // red with green below full.
        assertEquals(Color.CYAN, scheme[1]);
        assertTrue(Color.red(scheme[0]) == 255 && Color.green(scheme[0]) > 0);
        assertTrue(Color.green(scheme[3]) < 255 && Color.red(scheme[3]) == 0);
    }
}
