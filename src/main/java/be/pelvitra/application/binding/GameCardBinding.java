/*
 * Exposes the thirteen views of a game card layout and keeps the current GameInSpotlightViewModel
 * and ResultClickListener for a subclass to bind. The views include a rounded logo, several text
 * fields, a badge image and three loading views. Only setViewModel is abstract here.
 * GameCardBindingImpl adds its own setResultListener and, in executeBindings, maps each model
 * getter onto one of these views.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.GameInSpotlightViewModel;
import be.pelvitra.application.results2.ResultClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

public abstract class GameCardBinding extends ViewDataBinding {
    public final RoundedImageView logo;
    public final TextView descriptionText;
    public final ConstraintLayout contentLayout;
    public final TextView prizeText;
    public final TextView amountText;
    public final ImageView badgeImage;
    public final CardView card;
    public final TextView subtitleText;
    /**
     * In GameCardBindingImpl this FrameLayout is the layout root, and it is shown only while the
     * model's getEnabled() returns true.
     */
    public final FrameLayout overlay;
    public final View loadingView;
    public final AutofitTextView titleText;
    public final View loadingBackground;
    public final View loadingOverlay;
    /**
     * GameCardBindingImpl observes this model, so its property notifications trigger partial
     * rebinds. resultListener is not observed; it decides whether the card is clickable and is
     * read when the card is clicked.
     */
    protected GameInSpotlightViewModel viewModel;
    protected ResultClickListener resultListener;

    protected GameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView logo, TextView descriptionText, ConstraintLayout contentLayout,
        TextView prizeText, TextView amountText, ImageView badgeImage, CardView card,
        TextView subtitleText, FrameLayout overlay, View loadingView, AutofitTextView titleText,
        View loadingBackground, View loadingOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.prizeText = prizeText;
        this.amountText = amountText;
        this.badgeImage = badgeImage;
        this.card = card;
        this.subtitleText = subtitleText;
        this.overlay = overlay;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.loadingBackground = loadingBackground;
        this.loadingOverlay = loadingOverlay;
    }

    public abstract void setViewModel(GameInSpotlightViewModel viewModel);

}
