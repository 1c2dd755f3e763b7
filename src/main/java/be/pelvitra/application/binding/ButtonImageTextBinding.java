/*
 * Declares the views and variables of a layout with a button, an icon and a title text. The views
 * are held in public final fields. Two nullable variables, a footer click listener and a footer
 * item, are kept for subclasses to set and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.brandpage.items.BrandPageFooterItem;
import be.pelvitra.application.brandpage.items.FooterClickListener;

public abstract class ButtonImageTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button button;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView titleView;
  /**
   * Protected backing fields for the layout variables, so subclass setters can assign them and
   * subclass binding code can read them; both may be null.
   */
  @Nullable
  protected FooterClickListener mActionItem;
  @Nullable
  protected BrandPageFooterItem mActionState;
  /**
   * Takes views that a subclass has already found in the inflated tree and only stores them.
   */
  protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button, android.widget.ImageView icon, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.titleView = titleView;
  }
}
