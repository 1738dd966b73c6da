/*
 * Wires every view field of StaticPaintActivity to its layout widget and later clears them again.
 * bind hands the work to InnerUnbinder, whose constructor looks up each resource id in the given
 * source through the Finder, casts the result to the field's declared type and stores it in the
 * target, so a missing view or a wrong type fails right there. unbind sets the same fields back to
 * null and drops the target, so it can run only once per bind.
 */
package dorleto.roketworks.com.dorleto;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dorleto.roketworks.com.dorleto.Helper.CanvasView;

/**
 * The type bound lets the same field wiring serve StaticPaintActivity or any subclass of it.
 */
public class StaticPaintActivity$$ViewBinder<T extends StaticPaintActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup runs inside the returned object's constructor, so all fields are filled before
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaticPaintActivity> implements Unbinder {
    /**
     * Holds the activity while the bindings are live; null means they were already cleared, which
     * unbind checks.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws when the id is absent from source or the view is not of the
      // given class, and the quoted text names the field in that error. The ids here must match
      // the @BindView fields of the activity one to one.
      target.windowLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintWindowLayout, "field 'windowLayout'", RelativeLayout.class);
      target.widgetLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintWidgetLayout, "field 'widgetLayout'", RelativeLayout.class);
      target.stockLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintStockLayout, "field 'stockLayout'", RelativeLayout.class);
      target.bgImage = finder.findRequiredViewAsType(source, R.id.StaticPaintBg, "field 'bgImage'", ImageView.class);
      target.canvasView = finder.findRequiredViewAsType(source, R.id.StaticPaintCanvas, "field 'canvasView'", CanvasView.class);
      target.dropperLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperLayout, "field 'dropperLayout'", RelativeLayout.class);
      target.dropperColorLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperColor, "field 'dropperColorLayout'", RelativeLayout.class);
      target.bottomBarLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintBottomBarLayout, "field 'bottomBarLayout'", RelativeLayout.class);
      target.finishButton = finder.findRequiredViewAsType(source, R.id.StaticPaintFinish, "field 'finishButton'", ImageView.class);
      target.completeMask = finder.findRequiredViewAsType(source, R.id.StaticPaintCompleteMask, "field 'completeMask'", Button.class);
      target.dropperButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolDropper, "field 'dropperButton'", RelativeLayout.class);
      target.eraserButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolEraser, "field 'eraserButton'", RelativeLayout.class);
      target.maskButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolMask, "field 'maskButton'", RelativeLayout.class);
      target.brushButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolBrush, "field 'brushButton'", RelativeLayout.class);
      target.magicButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolMagicWand, "field 'magicButton'", RelativeLayout.class);
      target.undoButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolUndo, "field 'undoButton'", RelativeLayout.class);
      target.redoButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolRedo, "field 'redoButton'", RelativeLayout.class);
      target.filterButton = finder.findRequiredViewAsType(source, R.id.StaticPaintToolFilter, "field 'filterButton'", RelativeLayout.class);
      target.magicIcon = finder.findRequiredViewAsType(source, R.id.StaticPaintToolMagicIcon, "field 'magicIcon'", ImageView.class);
      target.dropperAddColor = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperAddColor, "field 'dropperAddColor'", ImageView.class);
      target.dropperInfoColor = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperInfoColor, "field 'dropperInfoColor'", ImageView.class);
      target.dropperSaveColor = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperSaveColor, "field 'dropperSaveColor'", ImageView.class);
      target.dropperColorText = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperColorText, "field 'dropperColorText'", TextView.class);
      target.bottomColorLayout = finder.findRequiredViewAsType(source, R.id.StaticPaintBottomColorLayout, "field 'bottomColorLayout'", LinearLayout.class);
      target.dropperClose = finder.findRequiredViewAsType(source, R.id.StaticPaintDropperClose, "field 'dropperClose'", TextView.class);
      target.addColor = finder.findRequiredViewAsType(source, R.id.StaticPaintAddColor, "field 'addColor'", RelativeLayout.class);
      target.openProject = finder.findRequiredViewAsType(source, R.id.StaticPaintProject, "field 'openProject'", RelativeLayout.class);
      target.saveProject = finder.findRequiredViewAsType(source, R.id.StaticPaintSave, "field 'saveProject'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently passing, so a double clear shows up at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field releases the views so the activity no longer reaches the view tree
      // through them; any use of these fields after unbind sees null.
      target.windowLayout = null;
      target.widgetLayout = null;
      target.stockLayout = null;
      target.bgImage = null;
      target.canvasView = null;
      target.dropperLayout = null;
      target.dropperColorLayout = null;
      target.bottomBarLayout = null;
      target.finishButton = null;
      target.completeMask = null;
      target.dropperButton = null;
      target.eraserButton = null;
      target.maskButton = null;
      target.brushButton = null;
      target.magicButton = null;
      target.undoButton = null;
      target.redoButton = null;
      target.filterButton = null;
      target.magicIcon = null;
      target.dropperAddColor = null;
      target.dropperInfoColor = null;
      target.dropperSaveColor = null;
      target.dropperColorText = null;
      target.bottomColorLayout = null;
      target.dropperClose = null;
      target.addColor = null;
      target.openProject = null;
      target.saveProject = null;

      // Clearing the target last is what makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
