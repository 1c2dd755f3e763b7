/*
 * Abstract binding for a shops list screen. It exposes an included loading layout, a content
 * container, an empty-state title and subtitle, a play-now button, the shops RecyclerView and a
 * divider. It also holds a nullable ShopsListViewModel variable. A subclass supplies every view
 * through the constructor, which only stores them.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.permission.notice.ShopsListViewModel;

public abstract class FragmentShopsListBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayoutBinding loadingLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView emptySubtitle;
    @NonNull
    public final Button playNowButton;
    @NonNull
    public final RecyclerView shopsRecycler;
    @NonNull
    public final View divider;
    /**
     * No setter is declared in this class, so only subclasses assign the view model.
     */
    @Nullable
    protected ShopsListViewModel viewModel;

    protected FragmentShopsListBinding(Object bindingComponent, View root, int localFieldCount,
            LoadingLayoutBinding loadingLayout, ConstraintLayout contentLayout,
            TextView emptyTitle, TextView emptySubtitle, Button playNowButton,
            RecyclerView shopsRecycler, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.playNowButton = playNowButton;
        this.shopsRecycler = shopsRecycler;
        this.divider = divider;
    }
}
