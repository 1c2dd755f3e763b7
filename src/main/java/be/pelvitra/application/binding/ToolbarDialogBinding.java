/*
 * Declares the views of a dialog layout: a replaceable FrameLayout, an offline TextView and a
 * nested toolbar binding. Subclasses find these views and pass them in.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout baseToolbarDialogFragmentReplaceableLayout;
  /**
   * A nested binding rather than a view, so a subclass has to pass on invalidation, pending checks
   * and the lifecycle owner to it.
   */
  @NonNull
  public final be.pelvitra.application.binding.CountersBinding toolbar;
  @NonNull
  public final android.widget.TextView baseToolbarDialogFragmentTvOffline;
  /**
   * Arguments are matched by position; the subclass passes the frame, the toolbar and the offline
   * text in that order.
   */
  protected ToolbarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout baseToolbarDialogFragmentReplaceableLayout,
      be.pelvitra.application.binding.CountersBinding toolbar,
      android.widget.TextView baseToolbarDialogFragmentTvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbarDialogFragmentReplaceableLayout = baseToolbarDialogFragmentReplaceableLayout;
    this.toolbar = toolbar;
    this.baseToolbarDialogFragmentTvOffline = baseToolbarDialogFragmentTvOffline;
  }
}
