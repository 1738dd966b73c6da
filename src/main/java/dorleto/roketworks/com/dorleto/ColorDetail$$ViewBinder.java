/*
 * Binds the views of the colour detail screen into a ColorDetail: the finish, save and paint
 * buttons, the name label and six RelativeLayout colour areas. bind creates an InnerUnbinder whose
 * constructor fills each field by id and type from source. unbind nulls those fields and then
 * drops the target, so it can run only once. Any new @BindView field in ColorDetail needs a lookup
 * in the constructor and a matching null in unbind.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ColorDetail$$ViewBinder<T extends ColorDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ColorDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.finishButton = finder.findRequiredViewAsType(source, R.id.ColorDetailFinish, "field 'finishButton'", ImageView.class);
      // The main, second and four similar colour areas are plain RelativeLayouts. ColorDetail
      // colours them by setting background drawables.
      target.mainColor = finder.findRequiredViewAsType(source, R.id.ColorDetailMain, "field 'mainColor'", RelativeLayout.class);
      target.secondColor = finder.findRequiredViewAsType(source, R.id.ColorDetailSecond, "field 'secondColor'", RelativeLayout.class);
      target.similarColor1 = finder.findRequiredViewAsType(source, R.id.ColorDetailSim1, "field 'similarColor1'", RelativeLayout.class);
      target.similarColor2 = finder.findRequiredViewAsType(source, R.id.ColorDetailSim2, "field 'similarColor2'", RelativeLayout.class);
      target.similarColor3 = finder.findRequiredViewAsType(source, R.id.ColorDetailSim3, "field 'similarColor3'", RelativeLayout.class);
      target.similarColor4 = finder.findRequiredViewAsType(source, R.id.ColorDetailSim4, "field 'similarColor4'", RelativeLayout.class);
      target.saveButton = finder.findRequiredViewAsType(source, R.id.ColorDetailSave, "field 'saveButton'", ImageView.class);
      target.paintButton = finder.findRequiredViewAsType(source, R.id.ColorDetailPaint, "field 'paintButton'", ImageView.class);
      target.mainColorName = finder.findRequiredViewAsType(source, R.id.ColorDetailName, "field 'mainColorName'", TextView.class);
    }

    @Override public void unbind() {
      // target is null only after an earlier unbind, so a repeated call is reported and not
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.finishButton = null;
      target.mainColor = null;
      target.secondColor = null;
      target.similarColor1 = null;
      target.similarColor2 = null;
      target.similarColor3 = null;
      target.similarColor4 = null;
      target.saveButton = null;
      target.paintButton = null;
      target.mainColorName = null;

      // Clearing target last lets every field above be nulled through it first.
      target = null;
    }
  }
}
