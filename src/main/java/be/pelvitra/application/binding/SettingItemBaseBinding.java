/*
 * Holds a title TextView and a divider for a row bound to a SettingsHeaderRow. setViewModel is
 * declared abstract, so each subclass must supply how the row is stored and applied to these
 * views.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.ui.settings.overview.SettingsHeaderRow;

public abstract class SettingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
  @Bindable
  protected SettingsHeaderRow mViewModel;

  protected SettingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable SettingsHeaderRow viewModel);
}
