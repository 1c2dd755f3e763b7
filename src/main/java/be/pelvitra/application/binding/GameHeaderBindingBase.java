/*
 * Abstract data binding base for a header layout: it keeps the one header view it receives and
 * leaves the header item field for a subclass to set and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.addgame2.AddGameHeaderItem;

public abstract class GameHeaderBindingBase extends ViewDataBinding {

    // views
    public final View mHeaderView;
    // variables
    protected AddGameHeaderItem mHeaderItem;

    protected GameHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View mHeaderView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeaderView = mHeaderView;
    }

}
