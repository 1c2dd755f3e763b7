/*
 * Holds the views of a results card, plus a bindable GameInSpotlightHolderItem slot. The views
 * include shimmer placeholders, header and footer images, several text fields, an action button
 * and an autofitting text view. The constructor stores each of the sixteen views as given and
 * passes _localFieldCount on to ViewDataBinding, so a subclass decides which inflated view fills
 * which field and what the item drives.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.grantland.widget.AutofitTextView;

import be.pelvitra.application.favouritegames.GameInSpotlightHolderItem;

public abstract class ShimmerResultsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerHeader;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView footerImage;
    @NonNull
    public final CardView card;
    @NonNull
    public final AutofitTextView autofitText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final ShimmerFrameLayout shimmerFirst;
    @NonNull
    public final ShimmerFrameLayout shimmerSecond;
  /**
   * Nothing in this class reads or writes it beyond declaring it, and it stays null until a setter
   * elsewhere assigns it.
   */
  @Bindable
  protected GameInSpotlightHolderItem mViewModel;

  /**
   * The three ShimmerFrameLayout parameters, shimmerHeader, shimmerFirst and shimmerSecond, share
   * one type. A caller that swaps their positions still compiles, so each call must keep them in
   * this order.
   */
  protected ShimmerResultsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerHeader, ImageView headerImage, TextView titleText, Button actionButton,
      TextView subtitleText, ConstraintLayout contentContainer, TextView detailText,
      ImageView detailImage, TextView footerText, ImageView footerImage, CardView card,
      AutofitTextView autofitText, TextView valueText, TextView extraText,
      ShimmerFrameLayout shimmerFirst, ShimmerFrameLayout shimmerSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerHeader = shimmerHeader;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.detailText = detailText;
    this.detailImage = detailImage;
    this.footerText = footerText;
    this.footerImage = footerImage;
    this.card = card;
    this.autofitText = autofitText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
  }
}
