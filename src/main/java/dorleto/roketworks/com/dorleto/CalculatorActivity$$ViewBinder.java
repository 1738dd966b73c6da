/*
 * Binds the ten views of the calculator screen into the fields of a CalculatorActivity, and clears
 * them again on request. bind creates an InnerUnbinder. Its constructor finds each view by id in
 * source and casts it to the widget type of the field it fills. The quoted field name in each
 * lookup names the field in the error Butter Knife raises when a required view is missing. The
 * same unbinder later nulls those fields, and it can be used only once.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CalculatorActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored before the lookups start, so unbind can later clear the fields it
     * filled.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.finishButton = finder.findRequiredViewAsType(source, R.id.CalculatorFinish, "field 'finishButton'", ImageView.class);
      target.calculatorTable = finder.findRequiredViewAsType(source, R.id.CalculatorTable, "field 'calculatorTable'", ImageView.class);
      target.ceilingText = finder.findRequiredViewAsType(source, R.id.CalculatorCeiling, "field 'ceilingText'", EditText.class);
      target.fullText = finder.findRequiredViewAsType(source, R.id.CalculatorFull, "field 'fullText'", EditText.class);
      target.excludeText = finder.findRequiredViewAsType(source, R.id.CalculatorExclude, "field 'excludeText'", EditText.class);
      target.calculateButton = finder.findRequiredViewAsType(source, R.id.CalculatorCalculate, "field 'calculateButton'", ImageView.class);
      target.ceilingLabel = finder.findRequiredViewAsType(source, R.id.CalculateCeiling, "field 'ceilingLabel'", TextView.class);
      target.paintLabel = finder.findRequiredViewAsType(source, R.id.CalculatePaint, "field 'paintLabel'", TextView.class);
      target.spinnerCeiling = finder.findRequiredViewAsType(source, R.id.CalculateSpinnerCeiling, "field 'spinnerCeiling'", Spinner.class);
      target.spinnerPaint = finder.findRequiredViewAsType(source, R.id.CalculateSpinnerPaint, "field 'spinnerPaint'", Spinner.class);
    }

    @Override public void unbind() {
      // A second call fails here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.finishButton = null;
      target.calculatorTable = null;
      target.ceilingText = null;
      target.fullText = null;
      target.excludeText = null;
      target.calculateButton = null;
      target.ceilingLabel = null;
      target.paintLabel = null;
      target.spinnerCeiling = null;
      target.spinnerPaint = null;

      // Dropping the activity reference is what marks the bindings as cleared, and it lets the
      // activity be collected.
      target = null;
    }
  }
}
