/*
 * Binds ColorPaletteActivity's finish image, its five filter buttons and its color grid to the
 * views of a given source, and clears them again on unbind. The constructor stores the target and
 * fills each field by id and expected type. unbind nulls the same seven fields, then the target,
 * and throws if the binding was already cleared.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ColorPaletteActivity$$ViewBinder<T extends ColorPaletteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ColorPaletteActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A view missing from the source stops binding here with an error that quotes the field
      // description.
      target.finishButton = finder.findRequiredViewAsType(source, R.id.PaletteFinish, "field 'finishButton'", ImageView.class);
      target.interior = finder.findRequiredViewAsType(source, R.id.PaletteInterior, "field 'interior'", Button.class);
      target.colInterior = finder.findRequiredViewAsType(source, R.id.PaletteColInterior, "field 'colInterior'", Button.class);
      target.colUni = finder.findRequiredViewAsType(source, R.id.PaletteColUni, "field 'colUni'", Button.class);
      target.exterior = finder.findRequiredViewAsType(source, R.id.PaletteExterior, "field 'exterior'", Button.class);
      target.colExterior = finder.findRequiredViewAsType(source, R.id.PaletteColExterior, "field 'colExterior'", Button.class);
      target.colorGrid = finder.findRequiredViewAsType(source, R.id.PaletteColorGrid, "field 'colorGrid'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.finishButton = null;
      target.interior = null;
      target.colInterior = null;
      target.colUni = null;
      target.exterior = null;
      target.colExterior = null;
      target.colorGrid = null;

      // A null target marks this binding as cleared, so a second unbind throws.
      this.target = null;
    }
  }
}
