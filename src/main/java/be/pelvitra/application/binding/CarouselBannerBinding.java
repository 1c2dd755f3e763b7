/*
 * Declares the view handles of the carousel banner layout and a GameBannerViewModel slot, and
 * offers static inflate entry points that build the concrete binding for R.layout.carousel_banner.
 * Callers inflate first and then call setViewModel, after which the subclass reads the model into
 * these views. The title, price and label are AutofitTextView; the rest are plain platform views.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.GameBannerViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class CarouselBannerBinding extends ViewDataBinding {
  public final ImageView image;

  public final AutofitTextView title;

  public final TextView subtitle;

  public final TextView badge;

  public final AutofitTextView price;

  public final AutofitTextView label;

  public final ConstraintLayout container;

  public final ImageView icon;

  protected GameBannerViewModel mViewModel;

  protected CarouselBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AutofitTextView title, TextView subtitle, TextView badge,
      AutofitTextView price, AutofitTextView label, ConstraintLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.price = price;
    this.label = label;
    this.container = container;
    this.icon = icon;
  }

  /**
   * The concrete binding implements this by registering the model for change callbacks and
   * scheduling a rebind.
   */
  public abstract void setViewModel(GameBannerViewModel viewModel);

  /**
   * Uses the process-wide default component from DataBindingUtil, so callers need not supply one.
   */
  public static CarouselBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class tied to carousel_banner. With
    // attachToRoot false, the view is inflated against root's layout params but is not added to
    // root.
    return (CarouselBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.carousel_banner, root, attachToRoot, component);
  }
}
