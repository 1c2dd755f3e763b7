/*
 * Binds no views of its own; it only keeps a protected SettingsFooterRow value and passes the root
 * to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.ui.settings.overview.SettingsFooterRow;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
    protected SettingsFooterRow footerRow;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
