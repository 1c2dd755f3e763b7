/*
 * Abstract binding base that holds a protected ProfitFooterItem model slot for subclasses. Its
 * constructor just forwards its arguments to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.game.switchmap.ProfitFooterItem;

public abstract class ScanBaseBinding extends ViewDataBinding {

    protected ProfitFooterItem model;

    protected ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
