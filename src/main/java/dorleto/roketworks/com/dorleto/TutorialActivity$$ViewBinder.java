/*
 * Connects a TutorialActivity to its views. bind looks up seven views by id in the given source
 * and stores them in the activity's fields, and the returned Unbinder clears those fields again.
 * Binding must happen after the activity's layout is set, because every lookup is required and
 * fails when the id is absent.
 */
package dorleto.roketworks.com.dorleto;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TutorialActivity$$ViewBinder<T extends dorleto.roketworks.com.dorleto.TutorialActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new dorleto.roketworks.com.dorleto.TutorialActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dorleto.roketworks.com.dorleto.TutorialActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is only used in the error raised when a view is missing or has the
      // wrong type.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.TutorialFinish, "field 'finishButton'", ImageView.class);
      target.mPager = finder.findRequiredViewAsType(source, R.id.TutorialViewPager, "field 'mPager'", ViewPager.class);
      target.iconButton = finder.findRequiredViewAsType(source, R.id.TutorialIcon, "field 'iconButton'", Button.class);
      target.paintButton = finder.findRequiredViewAsType(source, R.id.TutorialPaint, "field 'paintButton'", Button.class);
      target.toolButton = finder.findRequiredViewAsType(source, R.id.TutorialTool, "field 'toolButton'", Button.class);
      target.projectButton = finder.findRequiredViewAsType(source, R.id.TutorialProject, "field 'projectButton'", Button.class);
      target.calculatorButton = finder.findRequiredViewAsType(source, R.id.TutorialCalculator, "field 'calculatorButton'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each binding can be cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.finishButton = null;
      target.mPager = null;
      target.iconButton = null;
      target.paintButton = null;
      target.toolButton = null;
      target.projectButton = null;
      target.calculatorButton = null;

      this.target = null;
    }
  }
}
