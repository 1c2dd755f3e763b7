/*
 * Keeps final references to a pull-to-refresh layout and a RecyclerView, plus a protected
 * HomeViewModel slot; the constructor forwards its first three arguments to ViewDataBinding and
 * stores the two views.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.pulltorefresh.LottiePullToRefreshLayout;
import be.pelvitra.application.home.HomeViewModel;

public abstract class PullToRefreshBinding extends ViewDataBinding
{

    public final LottiePullToRefreshLayout pullToRefresh;

    public final RecyclerView recyclerView;
    protected HomeViewModel viewModel;

    protected PullToRefreshBinding(Object bindingComponent, View root, int LocalFieldId,
                                   LottiePullToRefreshLayout pullToRefresh, RecyclerView recyclerView)
    {
        super(bindingComponent, root, LocalFieldId);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }
}
