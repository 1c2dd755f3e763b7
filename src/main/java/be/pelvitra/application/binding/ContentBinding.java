/*
 * Holds final references to the fifteen views of one screen layout, plus one nested
 * LoadingLayoutBinding and a slot for a LotteryClubViewModel, so code that inflates the layout can
 * reach each view through a field instead of looking it up. The constructor receives every view
 * already resolved, passes the root view, binding component and observable-slot count to
 * ViewDataBinding, then stores each reference. This class never reads the model and never writes
 * to a view itself.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.lotteryclub2.LotteryClubViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Button secondaryButton;
    public final Guideline guideline;
    public final ImageView iconView;
    /**
     * This is a binding object for an included layout, not a View, so the views inside that layout
     * are reached through its own fields.
     */
    public final LoadingLayoutBinding includedLayout;
    public final ConstraintLayout contentLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView valueText;
    public final CardView cardView;
    public final TextView labelText;
    public final TextView footerText;
    /**
     * Protected with no setter declared here, so only subclasses in this package hierarchy assign
     * or read it.
     */
    protected LotteryClubViewModel viewModel;
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , RecyclerView recyclerView
        , TextView titleText
        , Button secondaryButton
        , Guideline guideline
        , ImageView iconView
        , LoadingLayoutBinding includedLayout
        , ConstraintLayout contentLayout
        , View topDivider
        , View bottomDivider
        , Button actionButton
        , TextView subtitleText
        , TextView valueText
        , CardView cardView
        , TextView labelText
        , TextView footerText
        ) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // updateRegistration; the view fields are assigned only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.guideline = guideline;
        this.iconView = iconView;
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.cardView = cardView;
        this.labelText = labelText;
        this.footerText = footerText;
    }

}
