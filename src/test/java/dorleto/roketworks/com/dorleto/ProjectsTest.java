/*
 * Covers the path from choosing a photo to a saved project. PhotoTypeSelectActivity either
 * launches the paint screen for a stock photo or starts a content pick and forwards a copy of the
 * chosen file; StaticPaintActivity saves projects into ImageUtils.getProjectsFolder(), and the
 * profile screen lists them. Saving depends on the storage permission: granted, one file appears;
 * missing, a request is raised and nothing is written.
 */
package dorleto.roketworks.com.dorleto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import dorleto.roketworks.com.dorleto.Helper.ImageUtils;

public class ProjectsTest extends AppTest {

    /**
     * Opens photo choice for the colour family given as ColorType.
     */
    static PhotoTypeSelectActivity choice(String colorType) {
        return start(PhotoTypeSelectActivity.class, new Intent().putExtra("ColorType", colorType));
    }

    @Test
    public void stockThumbnailOpensThePaintScreenWithThatPhoto() {
        // Exterior stock thumbnails open the paint screen with category "dis".
        PhotoTypeSelectActivity exterior = choice("CD");
        exterior.stockLayout.getChildAt(0).performClick();
        assertEquals("dis", started(exterior, StaticPaintActivity.class).getStringExtra("StockCategory"));

        // Interior offers two stock photos; child 1 carries StockId "2", so ids are index + 1.
        PhotoTypeSelectActivity choice = choice("Cİ");
        assertEquals(2, choice.stockLayout.getChildCount());
        choice.stockLayout.getChildAt(1).performClick();
        Intent paint = started(choice, StaticPaintActivity.class);
        assertEquals("stock", paint.getStringExtra("PaintStyle"));
        assertEquals("ic", paint.getStringExtra("StockCategory"));
        assertEquals("2", paint.getStringExtra("StockId"));
        assertEquals("Cİ", paint.getStringExtra("ColorType"));

        // Starting the paint screen from that very intent loads the background and two mask views
        // for stock photo 2.
        StaticPaintActivity painting = start(StaticPaintActivity.class, paint);
        assertNotNull(painting.bgImage.getDrawable());
        assertEquals(2, painting.stockLayout.getChildCount());
    }

    @Test
    public void ownPhotoIsCopiedAndPainted() throws Exception {
        PhotoTypeSelectActivity choice = choice("CU");
        choice.ownPhotoButton.performClick();
        Intent pick = shadowOf(choice).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A cancelled pick starts nothing.
        shadowOf(choice).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(choice).getNextStartedActivity());

        // The picked file's three bytes must reappear in the File passed as "BackgroundImage", so
        // the content is copied byte for byte; ColorType "CU" passes through.
        File picked = new File(context.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(choice).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent paint = started(choice, StaticPaintActivity.class);
        assertEquals("CU", paint.getStringExtra("ColorType"));
        File copy = (File) paint.getSerializableExtra("BackgroundImage");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void saveWritesAProjectThatTheProjectsScreenShows() {
        // Granted before start; one save must add exactly one entry, which assumes the folder
        // starts empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StaticPaintActivity paint = start(StaticPaintActivity.class, PaintTest.stock("1"));
        paint.saveProject.performClick();
        assertEquals(1, ImageUtils.getProjectsFolder().list().length);

        // Open launches the profile screen, and a fresh one lists that single project.
        paint.openProject.performClick();
        started(paint, ProfileActivity.class);
        assertEquals(1, start(ProfileActivity.class).projectLayout.getChildCount());
    }

    @Test
    public void saveWithoutPermissionAsksForItAndWritesNothing() {
        StaticPaintActivity paint = start(StaticPaintActivity.class, PaintTest.stock("1"));
        paint.saveProject.performClick();
        // Without the permission list() gives null, as File.list does for a missing directory, and
        // write storage is requested.
        assertNull(ImageUtils.getProjectsFolder().list());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(paint).getLastRequestedPermission().requestedPermissions);

        // Answering request code 200 with a denial makes the activity show the toast asserted
        // below.
        paint.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Projelerinizi kaydetmek için dosya erişim izni sağlamalısınız!", ShadowToast.getTextOfLatestToast());
    }
}
