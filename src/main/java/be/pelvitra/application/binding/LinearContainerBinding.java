/*
 * Declares a layout built around one LinearLayout container, with a nullable LcAdvantageItem
 * variable for subclasses to set and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.lotteryclub2.LcAdvantageItem;

public abstract class LinearContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;
  /**
   * Null until a subclass setter assigns it; binding code reading it must allow for null.
   */
  @Nullable
  protected LcAdvantageItem mPanelState;
  protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
