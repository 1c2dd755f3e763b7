/*
 * Abstract binding base that holds a protected DrawItem model slot for subclasses. Its constructor
 * only forwards the component, root and field count to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.draw.bonus.DrawItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

    protected DrawItem model;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
