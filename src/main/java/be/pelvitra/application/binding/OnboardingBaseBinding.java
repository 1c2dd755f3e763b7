/*
 * Holds the onboarding screen's views, an animation view, a page indicator, a title and a
 * ViewPager, as public final fields for a subclass to fill. It binds no variable. The constructor
 * only stores what it is given and passes _localFieldCount on to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager pager;

  protected OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, PageIndicatorView pageIndicator, TextView titleText,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.pager = pager;
  }

}
