/*
 * Gives typed access to a toggle row's views: divider, icon, root layout, a shimmer container, a
 * switch and a label, along with slots for an AddGameRowItem and an AddGameListener. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * fills each final view field.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import be.pelvitra.application.addgame2.AddGameListener;
import be.pelvitra.application.addgame2.AddGameRowItem;

public abstract class SwitchRowBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final SwitchCompat toggle;
    /**
     * The row's data and its listener sit in two separate slots; neither is assigned in this
     * class.
     */
    protected AddGameRowItem viewModel;
    protected AddGameListener presenter;
    @NonNull
    public final TextView labelView;

    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView icon
        , ConstraintLayout rootLayout
        , ShimmerFrameLayout shimmerView
        , SwitchCompat toggle
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.shimmerView = shimmerView;
        this.toggle = toggle;
        this.labelView = labelView;
    }
}
