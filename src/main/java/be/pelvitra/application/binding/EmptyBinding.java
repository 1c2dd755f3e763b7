/*
 * Abstract binding base with no view fields; it keeps a protected DrawItem slot for subclasses and
 * passes the local field count to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.draw.bonus.DrawItem;

public abstract class EmptyBinding extends ViewDataBinding {

    protected DrawItem viewModel;

    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
