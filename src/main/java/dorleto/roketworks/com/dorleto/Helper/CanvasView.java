package dorleto.roketworks.com.dorleto.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The paint layer over the photo. It keeps everything drawn, finger strokes, polygons and bitmaps,
 * in order, so undo and redo can step through it. The eraser's strokes clear what they pass over.
 */
public class CanvasView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    /**
     * Touches draw only while this is true; otherwise they pass to the views beneath.
     */
    public boolean acceptTouch = true;

    private Mode mode = Mode.DRAW;
    private int baseColor = Color.TRANSPARENT;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One drawn item: a path with its paint, or a bitmap. */
    private static class Stroke {
        Path path;
        Paint paint;
        Bitmap bitmap;
    }

    private ArrayList<Stroke> strokes = new ArrayList<>();
    private ArrayList<Stroke> undone = new ArrayList<>();
    private Path currentPath;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public void setPaintStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setPaintStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setLineCap(Paint.Cap cap) {
        paint.setStrokeCap(cap);
    }

    public void setPaintStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * Draws the closed polygon through the points in the current paint style.
     */
    public void drawPoly(Point[] points) {
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        add(path, new Paint(paint), null);
    }

    /**
     * Draws the bitmap at the view's top left corner, at its own size.
     */
    public void drawBitmap(Bitmap bitmap) {
        add(null, null, bitmap);
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /** Anything newly drawn ends what redo could bring back. */
    private void add(Path path, Paint strokePaint, Bitmap bitmap) {
        Stroke stroke = new Stroke();
        stroke.path = path;
        stroke.paint = strokePaint;
        stroke.bitmap = bitmap;
        strokes.add(stroke);
        undone.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!acceptTouch) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                // A dot where the finger only touches.
                currentPath.lineTo(event.getX() + 0.1f, event.getY());
                Paint strokePaint = new Paint(paint);
                strokePaint.setStyle(Paint.Style.STROKE);
                if (mode == Mode.ERASER) {
                    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                add(currentPath, strokePaint, null);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(event.getX(), event.getY());
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(baseColor);
        // The strokes go into a layer of their own, so the eraser clears paint and not the base.
        int layer = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) {
            if (stroke.bitmap != null) {
                canvas.drawBitmap(stroke.bitmap, 0, 0, null);
            } else {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
        canvas.restoreToCount(layer);
    }
}
