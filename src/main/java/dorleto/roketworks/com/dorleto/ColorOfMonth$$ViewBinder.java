/*
 * Connects the ColorOfMonth activity's view fields to the views of a given source, and later
 * clears them. bind hands the work to InnerUnbinder. Its constructor looks up each view by id and
 * expected type and stores it on the target. unbind nulls the same fields and forgets the target,
 * so it can succeed only once per binding.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ColorOfMonth$$ViewBinder<T extends ColorOfMonth> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A fresh unbinder per call, so each binding keeps its own target reference and can be cleared
    // on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ColorOfMonth> implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the id, a description naming the field, and the class the view must
      // have. The description appears in the error raised when the view is absent, and such a
      // failure stops binding before any later field is set.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.ColorMonthFinish, "field 'finishButton'", ImageView.class);
      target.mixButton = finder.findRequiredViewAsType(source, R.id.ColorMonthMix, "field 'mixButton'", ImageView.class);
      target.button1 = finder.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
      target.button2 = finder.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
      target.button3 = finder.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
      target.button4 = finder.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
      target.button5 = finder.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
      target.button6 = finder.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
      target.button7 = finder.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
      target.button8 = finder.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
      target.button9 = finder.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
      target.button10 = finder.findRequiredViewAsType(source, R.id.button10, "field 'button10'", Button.class);
      target.button11 = finder.findRequiredViewAsType(source, R.id.button11, "field 'button11'", Button.class);
      target.button12 = finder.findRequiredViewAsType(source, R.id.button12, "field 'button12'", Button.class);
      target.viewButton = finder.findRequiredViewAsType(source, R.id.ColorMonthViewButton, "field 'viewButton'", Button.class);
      target.colorLayout = finder.findRequiredViewAsType(source, R.id.ColorMonthColorLayout, "field 'colorLayout'", RelativeLayout.class);
      target.colorCode = finder.findRequiredViewAsType(source, R.id.ColorMonthCode, "field 'colorCode'", TextView.class);
      target.colorImage = finder.findRequiredViewAsType(source, R.id.ColorMonthImage, "field 'colorImage'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends here with an exception instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the activity's references to its views; this list matches
      // the constructor's eighteen assignments one for one.
      target.finishButton = null;
      target.mixButton = null;
      target.button1 = null;
      target.button2 = null;
      target.button3 = null;
      target.button4 = null;
      target.button5 = null;
      target.button6 = null;
      target.button7 = null;
      target.button8 = null;
      target.button9 = null;
      target.button10 = null;
      target.button11 = null;
      target.button12 = null;
      target.viewButton = null;
      target.colorLayout = null;
      target.colorCode = null;
      target.colorImage = null;

      // Clearing the target last is what makes the null check above fire on a repeat call.
      this.target = null;
    }
  }
}
