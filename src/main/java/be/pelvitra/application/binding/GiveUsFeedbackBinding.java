/*
 * Holds typed references to the views of a feedback form. These are two Material text fields each
 * wrapped in a TextInputLayout, an ExperienceView, a submit button, and helper, error, hint,
 * footer and link texts inside a scroll view. A protected GiveUsFeedbackViewModel slot is left for
 * a subclass, and the constructor only stores the seventeen handles.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.experience.ExperienceView;
import be.pelvitra.application.draw.summary.GiveUsFeedbackViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GiveUsFeedbackBinding extends ViewDataBinding {
  public final ImageView icon;

  /**
   * The edit text holds the typed value, while the matching TextInputLayout field draws its hint
   * and error. Material error messages are therefore set on the layout, not on this view.
   */
  public final TextInputEditText emailInput;

  public final FrameLayout inputContainer;

  public final TextView errorText;

  public final TextInputLayout emailLayout;

  public final ImageView clearIcon;

  public final LinearLayout formContainer;

  public final TextInputEditText passwordInput;

  public final TextView hintText;

  public final ConstraintLayout rootLayout;

  public final ScrollView scrollView;

  public final Button submitButton;

  public final ExperienceView experienceView;

  public final TextInputLayout passwordLayout;

  public final TextView helperText;

  public final TextView footerText;

  public final TextView linkText;

  /**
   * No setter is declared here; the subclass owns assigning this model and applying it to the
   * form.
   */
  protected GiveUsFeedbackViewModel mViewModel;

  /**
   * Arguments are positional, and the two TextInputEditText and two TextInputLayout fields share
   * types. A subclass must keep this order, or the email and password views swap without any
   * error.
   */
  protected GiveUsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextInputEditText emailInput, FrameLayout inputContainer, TextView errorText,
      TextInputLayout emailLayout, ImageView clearIcon, LinearLayout formContainer,
      TextInputEditText passwordInput, TextView hintText, ConstraintLayout rootLayout,
      ScrollView scrollView, Button submitButton, ExperienceView experienceView,
      TextInputLayout passwordLayout, TextView helperText, TextView footerText, TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.emailInput = emailInput;
    this.inputContainer = inputContainer;
    this.errorText = errorText;
    this.emailLayout = emailLayout;
    this.clearIcon = clearIcon;
    this.formContainer = formContainer;
    this.passwordInput = passwordInput;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.experienceView = experienceView;
    this.passwordLayout = passwordLayout;
    this.helperText = helperText;
    this.footerText = footerText;
    this.linkText = linkText;
  }
}
