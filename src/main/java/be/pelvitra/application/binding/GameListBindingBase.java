/*
 * Abstract data binding base for a layout built around a RecyclerView, which it stores from the
 * constructor, with a protected view model field that a subclass assigns and binds.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.result.scan.TicketDetailsViewModel;

public abstract class GameListBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView mRecyclerView;
    // variables
    protected TicketDetailsViewModel mViewModel;

    protected GameListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

}
