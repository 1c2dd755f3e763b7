/*
 * Abstract data-binding base exposing one RecyclerView and holding a
 * ResultDetailsProfitTabViewModel that a concrete binding sets and binds to the list.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.results.profit.ResultDetailsProfitTabViewModel;

public abstract class RecyclerRowBaseBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    protected ResultDetailsProfitTabViewModel mViewModel;

    protected RecyclerRowBaseBinding(Object component, View root, int localFields, RecyclerView mRecyclerView) {
        super(component, root, localFields);
        this.mRecyclerView = mRecyclerView;
    }
}
