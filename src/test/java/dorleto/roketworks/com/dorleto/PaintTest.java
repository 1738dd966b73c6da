/*
 * Exercises the paint screen, StaticPaintActivity, on stock photos and on a photo of the user's
 * own: the bucket that tints a stock photo's masks, the magic-wand fill, the brush and eraser with
 * undo and redo, the polygon mask tool, the dropper and the palette bar. The paint helper seeds
 * AppManager's active colours before the activity starts and clicks the first palette row so a
 * colour is selected. Taps and strokes are synthetic MotionEvents dispatched to the window's decor
 * view at screen coordinates, and results are read by drawing the canvas view into a bitmap and
 * sampling pixels, where 0 means nothing was painted.
 */
package dorleto.roketworks.com.dorleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import dorleto.roketworks.com.dorleto.Helper.AppManager;
import dorleto.roketworks.com.dorleto.Model.ColorModel;

public class PaintTest extends AppTest {

    /**
     * The toast text expected when a tool is used with no palette colour.
     */
    static final String NO_COLOUR = "Lütfen önce paletinize renk ekleyiniz";

    ColorModel red;
    ColorModel blue;

    /**
     * Looked up before each test; both codes must exist in the bundled catalogue.
     */
    @Before
    public void colours() {
        red = AppManager.databaseHelper.getColorWithCode("Cİ-6511");
        blue = AppManager.databaseHelper.getColorWithCode("Cİ-7182");
    }

    /**
     * The extras that select interior stock photo number id, matching what ProjectsTest sees
     * PhotoTypeSelectActivity send.
     */
    static Intent stock(String id) {
        return new Intent().putExtra("PaintStyle", "stock").putExtra("StockCategory", "ic")
                .putExtra("StockId", id).putExtra("ColorType", "Cİ");
    }

    /** The paint screen with the colours in the palette bar, the first selected. */
    StaticPaintActivity paint(Intent intent, ColorModel... colours) {
        // Added before start, so the colours are in the active list when the activity is created.
        for (ColorModel colour : colours) {
            AppManager.addActiveColor(colour);
        }
        StaticPaintActivity paint = start(StaticPaintActivity.class, intent);
        // With no colours there is no row to click; the bucket test's noColour screen depends on
        // this.
        if (colours.length > 0) {
            paint.bottomColorLayout.getChildAt(0).performClick();
        }
        return paint;
    }

    /**
     * Down time and event time are both now; dispatching at the decor view lets the event reach
     * whichever child lies at (x, y). MotionEvent.obtain takes a pooled event, so it is recycled
     * once dispatched.
     */
    static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(Activity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A horizontal drag from x 40 to x 280 along row y with one move, giving a single straight
     * segment.
     */
    static void stroke(Activity activity, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, 40, y);
        touch(activity, MotionEvent.ACTION_MOVE, 280, y);
        touch(activity, MotionEvent.ACTION_UP, 280, y);
    }

    /**
     * Draws only the canvas view, not the photo under it, so an unpainted point reads 0 (fully
     * transparent) and a painted one the colour's packed ARGB.
     */
    static int canvasPixel(StaticPaintActivity paint, int x, int y) {
        View canvas = paint.canvasView;
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void bucketTintsTheTouchedMaskOfAStockPhoto() {
        // With no palette colour a dialog appears on start, and a bucket tap only raises the
        // NO_COLOUR toast.
        StaticPaintActivity noColour = paint(stock("2"));
        assertNotNull(ShadowDialog.getLatestDialog());
        noColour.magicButton.performClick();
        tap(noColour, 160, 150);
        assertEquals(NO_COLOUR, ShadowToast.getTextOfLatestToast());

        // Stock photo 1 has two mask image views, wall first and floor second.
        StaticPaintActivity paint = paint(stock("1"), red);
        assertEquals(2, paint.stockLayout.getChildCount());
        ImageView wall = (ImageView) paint.stockLayout.getChildAt(0);
        ImageView floor = (ImageView) paint.stockLayout.getChildAt(1);
        paint.magicButton.performClick();

        // A tap at row 380 leaves both masks at alpha 1 and the wall untinted.
        tap(paint, 160, 380);
        assertEquals(1, wall.getImageAlpha());
        assertEquals(1, floor.getImageAlpha());
        assertNull(wall.getDrawable().getColorFilter());

        // A tap at row 150 hits the wall mask, which turns opaque and gets a colour filter while
        // the floor stays at alpha 1.
        tap(paint, 160, 150);
        assertEquals(255, wall.getImageAlpha());
        assertNotNull(wall.getDrawable().getColorFilter());
        assertEquals(1, floor.getImageAlpha());

    }

    @Test
    public void magicWandFillsTheRegionWithinTheEdgesOfAnOwnPhoto() throws Exception {
        // A 4:3 photo, shown fit-centred at twice its size on rows 115-355: the square is at
        // (100,175)-(220,295) on screen.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // White photo with a dark grey square from (50,30) to (110,90) in image pixels; doubled
        // and shifted 115 rows down, (110,90) lands at (220,295).
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint square = new Paint();
        square.setColor(Color.DKGRAY);
        canvas.drawRect(50, 30, 110, 90, square);
        // Written to the app's files directory and passed as a File in "BackgroundImage", the form
        // ProjectsTest reads back for an own photo.
        File file = new File(context.getFilesDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent own = new Intent().putExtra("PaintStyle", "photo").putExtra("BackgroundImage", file)
                .putExtra("ColorType", "Cİ");
        StaticPaintActivity paint = paint(own, blue);
        paint.magicButton.performClick();

        // A tap at the square's centre fills it: the centre and points 15 px inside opposite
        // corners take blue, while points 15 px beyond the top and bottom edges and 40 px beyond
        // the sides stay transparent, so the fill stops where dark grey meets white.
        tap(paint, 160, 235);
        assertEquals(rgb(blue), canvasPixel(paint, 160, 235));
        assertEquals(rgb(blue), canvasPixel(paint, 115, 190));
        assertEquals(rgb(blue), canvasPixel(paint, 205, 280));
        assertEquals(0, canvasPixel(paint, 160, 160));
        assertEquals(0, canvasPixel(paint, 160, 310));
        assertEquals(0, canvasPixel(paint, 60, 235));
        assertEquals(0, canvasPixel(paint, 260, 235));
    }

    @Test
    public void brushEraserUndoRedoAndFilter() {
        // A brush stroke along row 200 paints red at its middle; row 300 stays untouched.
        StaticPaintActivity paint = paint(stock("1"), red);
        paint.brushButton.performClick();
        stroke(paint, 200);
        assertEquals(rgb(red), canvasPixel(paint, 160, 200));
        assertEquals(0, canvasPixel(paint, 160, 300));

        // History holds the brush and eraser strokes in order: the first undo reverts the erase,
        // the second the brush; two redos reapply both, leaving 0, and one more undo brings the
        // red back.
        paint.eraserButton.performClick();
        stroke(paint, 200);
        assertEquals(0, canvasPixel(paint, 160, 200));
        paint.undoButton.performClick();
        assertEquals(rgb(red), canvasPixel(paint, 160, 200));
        paint.undoButton.performClick();
        assertEquals(0, canvasPixel(paint, 160, 200));
        paint.redoButton.performClick();
        paint.redoButton.performClick();
        assertEquals(0, canvasPixel(paint, 160, 200));
        paint.undoButton.performClick();
        assertEquals(rgb(red), canvasPixel(paint, 160, 200));

        // The filter button toggles the canvas and stock masks between INVISIBLE and VISIBLE,
        // showing the bare photo in between.
        paint.filterButton.performClick();
        assertEquals(View.INVISIBLE, paint.canvasView.getVisibility());
        assertEquals(View.INVISIBLE, paint.stockLayout.getVisibility());
        paint.filterButton.performClick();
        assertEquals(View.VISIBLE, paint.canvasView.getVisibility());
        assertEquals(View.VISIBLE, paint.stockLayout.getVisibility());
    }

    @Test
    public void maskToolJoinsThreeOrMoreTapsIntoAFilledPolygon() {
        StaticPaintActivity paint = paint(stock("1"), red);
        int views = paint.widgetLayout.getChildCount();
        // Two points are refused on completion with a toast, but stay placed.
        paint.maskButton.performClick();
        assertEquals(View.VISIBLE, paint.completeMask.getVisibility());
        tap(paint, 100, 150);
        tap(paint, 220, 150);
        paint.completeMask.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("en az 3 nokta"));

        // The third tap makes views + 3, one marker per point; completing removes the markers and
        // fills the triangle (100,150), (220,150), (160,300) with red. Row 200 crosses it from x
        // 120 to 200, so 160 is inside and 60 outside.
        tap(paint, 160, 300);
        assertEquals(views + 3, paint.widgetLayout.getChildCount());
        paint.completeMask.performClick();
        assertEquals(views, paint.widgetLayout.getChildCount());
        assertEquals(rgb(red), canvasPixel(paint, 160, 200));
        assertEquals(0, canvasPixel(paint, 60, 200));
    }

    @Test
    public void dropperPicksTheNearestCatalogueColour() {
        StaticPaintActivity paint = paint(stock("1"), red);
        // The dropper samples the photo at (40,130) and shows the nearest interior catalogue
        // colour; the expected sample (232,224,208) must resolve to the same entry, so changing
        // stock photo 1 or the catalogue breaks this.
        paint.dropperButton.performClick();
        tap(paint, 40, 130);
        assertEquals(View.VISIBLE, paint.dropperLayout.getVisibility());
        ColorModel wall = paint.dropperColor;
        assertTrue(wall.textcode.startsWith("Cİ"));
        assertEquals(wall.textcode, paint.dropperColorText.getText().toString());
        ColorModel sample = new ColorModel();
        sample.RGB_R = "232";
        sample.RGB_G = "224";
        sample.RGB_B = "208";
        assertEquals(AppManager.mostClosestColor(sample,
                AppManager.databaseHelper.getColorsWithQuery(" WHERE textcode LIKE \"Cİ%%\"")), wall);

        // Add appends the dropped colour as palette row two and active-list entry 1.
        paint.dropperAddColor.performClick();
        assertEquals(2, paint.bottomColorLayout.getChildCount());
        String wallRgb = wall.RGB_R + wall.RGB_G + wall.RGB_B;
        // A second sample picks another colour, yet the added instance keeps its RGB strings and
        // its list slot, so each sample must come as a new ColorModel rather than overwrite the
        // added one.
        tap(paint, 195, 200);
        assertFalse(wall.equals(paint.dropperColor));
        assertEquals(wallRgb, wall.RGB_R + wall.RGB_G + wall.RGB_B);
        assertSame(wall, AppManager.activeColorList.get(1));

        // Save stores the current dropper colour as the first favourite; info opens its detail;
        // close hides the panel with GONE.
        paint.dropperSaveColor.performClick();
        assertEquals(paint.dropperColor, AppManager.getFavoriteColors(context).get(0));
        paint.dropperInfoColor.performClick();
        assertEquals(String.valueOf(paint.dropperColor.id), started(paint, ColorDetail.class).getStringExtra("ColorId"));
        paint.dropperClose.performClick();
        assertEquals(View.GONE, paint.dropperLayout.getVisibility());
    }

    @Test
    public void paletteBarAddsSelectsRemovesAndInforms() {
        StaticPaintActivity paint = paint(stock("1"), red);
        assertNull(ShadowDialog.getLatestDialog());
        // addColor starts the picker for result with request code 90 and the photo's ColorType; an
        // OK result carrying "ColorData" appends a row.
        paint.addColor.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(paint).getNextStartedActivityForResult();
        assertEquals(90, forResult.requestCode);
        Intent picker = forResult.intent;
        assertEquals("Cİ", picker.getStringExtra("ColorType"));
        shadowOf(paint).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ColorData", blue));
        assertEquals(2, paint.bottomColorLayout.getChildCount());

        View blueRow = paint.bottomColorLayout.getChildAt(1);
        // Selecting the first row then blue makes blue selected; after one second of main-looper
        // time the resize settles with the selected row at 375 wide, 1.5 times the other's 250,
        // and only the selected row shows its remove button.
        paint.bottomColorLayout.getChildAt(0).performClick();
        blueRow.performClick();
        assertSame(blue, paint.selectedColor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(375, blueRow.getWidth());
        assertEquals(250, paint.bottomColorLayout.getChildAt(0).getWidth());
        assertEquals(View.VISIBLE, blueRow.findViewById(R.id.ItemColorRemove).getVisibility());
        assertEquals(View.GONE, paint.bottomColorLayout.getChildAt(0).findViewById(R.id.ItemColorRemove).getVisibility());
        // Info opens blue's detail; remove deletes both its row and its active-list entry.
        blueRow.findViewById(R.id.ItemColorInfo).performClick();
        assertEquals(String.valueOf(blue.id), started(paint, ColorDetail.class).getStringExtra("ColorId"));
        blueRow.findViewById(R.id.ItemColorRemove).performClick();
        assertEquals(1, paint.bottomColorLayout.getChildCount());
        assertFalse(AppManager.activeColorList.contains(blue));
    }
}
