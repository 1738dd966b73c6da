/*
 * Animates a view's width by rewriting its layout width on every frame and requesting a new
 * layout. The start width is the one Animation.initialize is given, which is the view's width when
 * the animation begins.
 */
package dorleto.roketworks.com.dorleto.Helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Takes a view's width from what it is when the animation starts to the width given, in pixels.
 */
public class ResizeWidthAnimation extends Animation {

    private View view;
    private int width;
    private int startWidth;

    public ResizeWidthAnimation(View view, int width) {
        this.view = view;
        this.width = width;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        startWidth = width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two widths along the interpolated time. For example, from 100 to 300
        // at time 0.5 gives 100 + (int) (200 × 0.5) = 200.
        view.getLayoutParams().width = startWidth + (int) ((width - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that this animation changes the view's bounds, not only how it is
        // drawn.
        return true;
    }
}
