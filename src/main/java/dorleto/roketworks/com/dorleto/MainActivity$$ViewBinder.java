/*
 * Butter Knife binder for MainActivity. bind finds the slider and the four buttons by id in the
 * source and stores each in the activity's field. unbind sets those fields back to null and drops
 * the binder's hold on the activity.
 */
package dorleto.roketworks.com.dorleto;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
      // given class. The quoted field name appears in that error.
      target.slider = finder.findRequiredViewAsType(source, R.id.MainSlider, "field 'slider'", ViewPager.class);
      target.paletteButton = finder.findRequiredViewAsType(source, R.id.MainPalette, "field 'paletteButton'", Button.class);
      target.colorOfMonthButton = finder.findRequiredViewAsType(source, R.id.MainColorOfMonth, "field 'colorOfMonthButton'", Button.class);
      target.calculatorButton = finder.findRequiredViewAsType(source, R.id.MainCalculator, "field 'calculatorButton'", Button.class);
      target.tutorialButton = finder.findRequiredViewAsType(source, R.id.MainTutorial, "field 'tutorialButton'", Button.class);
    }

    @Override public void unbind() {
      // The target is cleared at the end, so a second unbind throws here instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.slider = null;
      target.paletteButton = null;
      target.colorOfMonthButton = null;
      target.calculatorButton = null;
      target.tutorialButton = null;

      target = null;
    }
  }
}
