package dorleto.roketworks.com.dorleto.Helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dorleto.roketworks.com.dorleto.Model.ColorModel;

/**
 * Image work of the paint screen: the photo's edge map (OpenCV), the magic wand's fill within
 * those edges, and saving a painting into the projects folder.
 */
public class ImageUtils {

    /**
     * The projects folder in external storage, where paintings are saved and listed.
     */
    public static File getProjectsFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Projelerim");
    }

    /**
     * The photo's edge map: its contours (Canny edges between the two thresholds) drawn in white
     * on black, at the photo's size.
     */
    public static Bitmap findAndDrawContours(Bitmap photo, float threshold1, float threshold2) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(photo, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, threshold1, threshold2);

        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        Mat drawing = Mat.zeros(rgba.size(), rgba.type());
        Imgproc.drawContours(drawing, contours, -1, new Scalar(255, 255, 255, 255), 3);

        Bitmap edgeMap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(drawing, edgeMap);
        return edgeMap;
    }

    /**
     * The edge map at the given size, placed where a FIT_CENTER view of that size shows the
     * photo: scaled to fit, keeping its aspect, centred. The rest is edge, so a fill stops at the
     * photo's border.
     */
    public static Bitmap scaleFitCenter(Bitmap bitmap, int height, int width) {
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        fitted.eraseColor(Color.WHITE);
        RectF photo = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(photo, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        matrix.mapRect(photo);
        Canvas canvas = new Canvas(fitted);
        canvas.drawRect(photo, new Paint());
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return fitted;
    }

    /**
     * A bitmap of the edge map's size: the region around (x, y) that the edges bound is in the
     * colour, the rest transparent.
     */
    public static Bitmap floodFillMask(Bitmap edgeMap, ColorModel color, int x, int y) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(edgeMap, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);

        // The fill stops at every edge pixel: they are set in the fill's mask, which is one pixel
        // larger on each side than the image.
        Mat mask = new Mat(gray.rows() + 2, gray.cols() + 2, gray.type(), Scalar.all(0));
        Mat inner = mask.submat(new Rect(1, 1, gray.cols(), gray.rows()));
        Mat edges = new Mat();
        Imgproc.threshold(gray, edges, 0, 1, Imgproc.THRESH_BINARY);
        edges.copyTo(inner);
        Imgproc.floodFill(gray, mask, new Point(x, y), new Scalar(0), new Rect(), new Scalar(0), new Scalar(0),
                4 | Imgproc.FLOODFILL_MASK_ONLY | (255 << 8));

        Mat region = new Mat();
        Core.compare(inner, new Scalar(255), region, Core.CMP_EQ);
        Mat fill = Mat.zeros(rgba.size(), rgba.type());
        fill.setTo(new Scalar(Integer.valueOf(color.RGB_R), Integer.valueOf(color.RGB_G), Integer.valueOf(color.RGB_B), 255), region);

        Bitmap result = Bitmap.createBitmap(edgeMap.getWidth(), edgeMap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(fill, result);
        return result;
    }

    /**
     * Writes the painting as a JPEG into the projects folder, made if missing.
     */
    public static void SaveImage(Bitmap painting) {
        File folder = getProjectsFolder();
        folder.mkdirs();
        File file = new File(folder, "Proje_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            painting.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
