/*
 * Abstract data binding base with no stored views, only a protected draw item field for a subclass
 * to assign and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.draw.bonus.DrawItem;

public abstract class TitleTextBindingBase extends ViewDataBinding {

    // variables
    protected DrawItem mDrawItem;

    protected TitleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
