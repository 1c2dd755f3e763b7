/*
 * Abstract binding base that holds a protected RuleTitleItem model slot for subclasses. Its
 * constructor only passes the component, root and field count to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.brandpage.items.RuleTitleItem;

public abstract class LegalBaseBinding extends ViewDataBinding {

    protected RuleTitleItem model;

    protected LegalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
