/*
 * Holds a container, a RecyclerView and two child bindings, plus a bindable SettingsViewModel slot
 * for a subclass to fill and read. The field named header has type LoadingLayoutBinding and the
 * one named loading has type ButtonLabelsBinding, and the constructor stores each as given.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.settings.SettingsViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LoadingLayoutBinding header;
    @NonNull
    public final ButtonLabelsBinding loading;
    @NonNull
    public final RecyclerView recyclerView;
  @Bindable
  protected SettingsViewModel mViewModel;

  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LoadingLayoutBinding header, ButtonLabelsBinding loading,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }
}
