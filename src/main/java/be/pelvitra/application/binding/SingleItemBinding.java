/*
 * Holds no view references, only a protected DrawItem slot; the constructor forwards its three
 * arguments to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.draw.bonus.DrawItem;

public abstract class SingleItemBinding extends ViewDataBinding {
    protected DrawItem viewModel;

    protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
