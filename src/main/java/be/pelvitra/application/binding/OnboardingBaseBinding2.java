/*
 * Abstract base for an onboarding layout. It holds the action button and title text as public
 * final fields, plus an OnboardingViewModel field for subclasses to store and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.onboarding.OnboardingViewModel;

public abstract class OnboardingBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  protected OnboardingViewModel mOnboardingViewModel;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its change listeners by
   * it.
   */
  protected OnboardingBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
