/*
 * Carries no view references, only a protected ScansFooterItem slot; the constructor just forwards
 * its three arguments to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.yourscans.rows.ScansFooterItem;

public abstract class ItemRowBinding extends ViewDataBinding {
    protected ScansFooterItem viewModel;

    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
