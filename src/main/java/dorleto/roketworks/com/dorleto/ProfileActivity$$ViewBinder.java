/*
 * Butter Knife binder for ProfileActivity. bind stores the close image and the project container
 * in the activity's fields. unbind nulls both fields and releases the activity.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Throws if R.id.ProfileFinish is missing or is not an ImageView; the same holds for the
      // layout below.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.ProfileFinish, "field 'finishButton'", ImageView.class);
      target.projectLayout = finder.findRequiredViewAsType(source, R.id.ProfileProjectLayout, "field 'projectLayout'", LinearLayout.class);
    }

    @Override public void unbind() {
      // A second unbind throws, because the target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.finishButton = null;
      target.projectLayout = null;

      target = null;
    }
  }
}
