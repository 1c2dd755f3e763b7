/*
 * Abstract binding for a detail screen with many views: two RecyclerViews, ten TextViews, four
 * ImageViews, three Guidelines, a CardView, an included loading layout, a root ConstraintLayout, a
 * divider and an action button. It also holds a nullable LotteryClubViewModel variable. A subclass
 * maps the inflated layout and passes every view to the constructor, which only stores them. No
 * setter is declared, so only subclasses assign the model.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.lotteryclub.LotteryClubViewModel;

public abstract class ResultDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Guideline is a ConstraintLayout positioning helper; it draws nothing and is exposed only so
     * code can read or move it.
     */
    @NonNull
    public final Guideline titleGuideline;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Guideline subtitleGuideline;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView valueIcon;
    @NonNull
    public final Guideline valueGuideline;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    /**
     * A nested binding for the included loading layout; its views are reached through this object,
     * not directly.
     */
    @NonNull
    public final LoadingLayoutBinding loadingLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerSubtext;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final Button actionButton;
    @Nullable
    protected LotteryClubViewModel mDetail;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two TextViews or
     * two RecyclerViews still compiles but binds the wrong view.
     */
    protected ResultDetailBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TextView titleText, Guideline titleGuideline,
            ImageView titleIcon, TextView subtitleText, Guideline subtitleGuideline,
            TextView valueText, ImageView valueIcon, Guideline valueGuideline, TextView labelText,
            ImageView labelIcon, CardView cardView, ImageView cardIcon, TextView dateText,
            TextView timeText, TextView statusText, LoadingLayoutBinding loadingLayout,
            TextView footerText, TextView footerSubtext, RecyclerView itemsRecycler,
            TextView headerText, ConstraintLayout rootLayout, View divider, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleGuideline = titleGuideline;
        this.titleIcon = titleIcon;
        this.subtitleText = subtitleText;
        this.subtitleGuideline = subtitleGuideline;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.valueGuideline = valueGuideline;
        this.labelText = labelText;
        this.labelIcon = labelIcon;
        this.cardView = cardView;
        this.cardIcon = cardIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.loadingLayout = loadingLayout;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
        this.itemsRecycler = itemsRecycler;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.actionButton = actionButton;
    }
}
