/*
 * Butter Knife binder for PhotoTypeSelectActivity. bind looks up the close image, the own-photo
 * button and the stock thumbnail container by id and stores them in the activity's fields. unbind
 * nulls the fields and the target.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PhotoTypeSelectActivity$$ViewBinder<T extends PhotoTypeSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhotoTypeSelectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Throws if R.id.PhotoTypeFinish is missing from the layout or is not an ImageView.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.PhotoTypeFinish, "field 'finishButton'", ImageView.class);
      target.ownPhotoButton = finder.findRequiredViewAsType(source, R.id.PhotoTypeOwnPhoto, "field 'ownPhotoButton'", Button.class);
      target.stockLayout = finder.findRequiredViewAsType(source, R.id.PhotoTypeStockLayout, "field 'stockLayout'", LinearLayout.class);
    }

    @Override public void unbind() {
      // A second call throws, because the target was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.finishButton = null;
      target.ownPhotoButton = null;
      target.stockLayout = null;

      target = null;
    }
  }
}
