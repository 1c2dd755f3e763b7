/*
 * Holds typed references to a row layout's parts: two result-card child bindings, a setting-item
 * footer binding, and a ContactUsViewModel slot. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then stores the three child bindings in
 * final fields.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.contactus.ContactUsViewModel;

public abstract class DualRowBinding extends ViewDataBinding {
    @NonNull
    public final be.pelvitra.application.binding.ResultCardBinding firstItem;
    @NonNull
    public final be.pelvitra.application.binding.ResultCardBinding secondItem;
    @NonNull
    public final SettingItemBaseBinding footer;
    protected ContactUsViewModel viewModel;

    protected DualRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , be.pelvitra.application.binding.ResultCardBinding firstItem
        , be.pelvitra.application.binding.ResultCardBinding secondItem
        , SettingItemBaseBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.footer = footer;
    }
}
