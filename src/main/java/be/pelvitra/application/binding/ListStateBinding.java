/*
 * Describes a list screen inside a FrameLayout with three states: a RecyclerView, an included
 * empty-state layout and an included loading layout, all driven by a SettingsViewModel.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.settings.SettingsViewModel;

public abstract class ListStateBinding extends ViewDataBinding {

    public final FrameLayout root;

    /**
     * These are nested bindings of included layouts, not plain views; ListStateBindingImpl
     * forwards invalidation, lifecycle and execution to them.
     */
    public final ButtonLabelsBinding noItemsLayout;

    public final RecyclerView recyclerView;

    public final LoadingLayoutBinding listLoadingLayout;

    protected SettingsViewModel mViewModel;

    protected ListStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout root, ButtonLabelsBinding noItemsLayout, RecyclerView recyclerView,
                               LoadingLayoutBinding listLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.noItemsLayout = noItemsLayout;
        this.recyclerView = recyclerView;
        this.listLoadingLayout = listLoadingLayout;
    }
}
