/*
 * Exposes a results screen's views to code: an app bar inside a coordinator layout, a gradient
 * background, two recycler lists, a pull-to-refresh layout and an included loading-layout binding
 * used as the toolbar, plus a ResultsViewModel slot. The constructor forwards the base arguments
 * to ViewDataBinding and stores each reference once in a final field.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView;
import be.pelvitra.application.app.customviews.pulltorefresh.LottiePullToRefreshLayout;
import be.pelvitra.application.results.ResultsViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ResultsListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final GradientBackgroundView backgroundView;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final LottiePullToRefreshLayout refreshLayout;
    protected ResultsViewModel viewModel;
    /**
     * An included layout's own binding, not a view, so callers reach its views through this
     * object.
     */
    @NonNull
    public final LoadingLayoutBinding toolbar;

    /**
     * All seven references are annotated non-null and are stored in the order received; nothing
     * here verifies them.
     */
    protected ResultsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinatorLayout
        , GradientBackgroundView backgroundView
        , RecyclerView primaryList
        , RecyclerView secondaryList
        , LottiePullToRefreshLayout refreshLayout
        , LoadingLayoutBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.backgroundView = backgroundView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
