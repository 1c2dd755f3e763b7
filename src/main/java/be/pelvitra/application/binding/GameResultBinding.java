/*
 * Exposes the views of a game result card as final fields set once in the constructor: texts,
 * images, three shimmer layouts, two guidelines, a card and a close button. It also keeps a
 * GameItem that subclasses fill in and getViewModel reads back. Nothing here reads the item or
 * writes to a view; the class only carries the references for code that does.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import be.pelvitra.application.favouritegames.GameItem;
import me.grantland.widget.AutofitTextView;

public abstract class GameResultBinding extends ViewDataBinding {

    public final AutofitTextView amountText;

    public final RoundedImageView badgeImage;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final ImageButton closeButton;

    public final TextView dateText;

    public final ShimmerFrameLayout dateShimmer;

    public final Guideline endGuideline;

    public final TextView footerText;

    public final RelativeLayout footerLayout;

    public final ImageView iconImage;

    public final ShimmerFrameLayout iconShimmer;

    public final RoundedImageView logoImage;

    public final TextView subtitleText;

    public final Guideline startGuideline;

    public final TextView titleText;

    public final ShimmerFrameLayout titleShimmer;

    /**
     * Starts null, and this class has no setter for it.
     */
    protected GameItem mViewModel;

    /**
     * The 17 view parameters follow their own order, badgeImage first and footerLayout last, and
     * it differs from the field order. Each argument must match its parameter name; two TextViews
     * or two Guidelines passed in swapped order would still compile but bind the wrong views.
     */
    protected GameResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RoundedImageView badgeImage, TextView dateText, ShimmerFrameLayout dateShimmer,
                                TextView footerText, TextView subtitleText, ShimmerFrameLayout iconShimmer,
                                Guideline endGuideline, ImageView iconImage, ShimmerFrameLayout titleShimmer,
                                ImageButton closeButton, Guideline startGuideline, CardView cardView,
                                ConstraintLayout contentLayout, RoundedImageView logoImage, AutofitTextView amountText,
                                TextView titleText, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.dateShimmer = dateShimmer;
        this.endGuideline = endGuideline;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.iconShimmer = iconShimmer;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.titleShimmer = titleShimmer;
    }

    /**
     * Returns the item last stored in mViewModel, or null if none has been stored.
     */
    public GameItem getViewModel() {
        return mViewModel;
    }
}
