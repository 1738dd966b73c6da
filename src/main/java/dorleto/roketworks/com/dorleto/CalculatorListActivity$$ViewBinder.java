/*
 * Binds the one finish button of the calculator list screen into its activity, and nulls it again
 * on unbind. A second unbind call throws, because the first one clears target.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CalculatorListActivity$$ViewBinder<T extends CalculatorListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CalculatorListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // The quoted field name labels the error Butter Knife raises when the CalculatorListFinish
      // view is missing from source.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.CalculatorListFinish, "field 'finishButton'", ImageView.class);
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.finishButton = null;

      target = null;
    }
  }
}
