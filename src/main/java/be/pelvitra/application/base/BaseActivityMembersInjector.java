/*
 * Stores a DeepLinkResolver straight into a BaseActivity's package-visible tracker field; this has
 * to happen before onCreate, which resolves the launch deep link.
 */
package be.pelvitra.application.base;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.mvvm.BaseViewModel;
import be.pelvitra.application.navigation.DeepLinkResolver;

import dagger.MembersInjector;

public abstract class BaseActivityMembersInjector<B extends ViewDataBinding, VM extends BaseViewModel>
    implements MembersInjector<BaseActivity<B, VM>> {

  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectTracker(
      BaseActivity<B, VM> instance, DeepLinkResolver tracker) {
    instance.tracker = tracker;
  }
}
