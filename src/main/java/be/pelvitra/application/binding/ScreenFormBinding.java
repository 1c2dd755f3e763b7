/*
 * Declares the views of a scrollable form screen: title and subtitle texts, an image, a close
 * image, three Material text inputs with their layouts, a message text, a divider view and an
 * update button. A nullable CardDetailsViewModel variable is kept for subclasses to set and bind.
 * All views are fixed at construction in public final fields.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.carddetails.CardDetailsViewModel;

public abstract class ScreenFormBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The edit text fields and the TextInputLayout fields are declared separately, so each input's
   * text and its layout are reached through different fields.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmEditText;
  @NonNull
  public final android.widget.FrameLayout contentScreenForm;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;
  @NonNull
  public final android.widget.TextView formSubtitle;
  @NonNull
  public final android.widget.TextView formTitle;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.TextView messageText;
  /**
   * A plain View, used as a separator between parts of the form.
   */
  @NonNull
  public final android.view.View orView;
  /**
   * The scrolling container around the form content, so long forms stay reachable on small
   * screens.
   */
  @NonNull
  public final android.widget.ScrollView screenFormContainer;
  @NonNull
  public final android.widget.ImageView screenFormImgClose;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nicknameEditText;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;
  @NonNull
  public final android.widget.TextView screenFormTvTitle;
  /**
   * The button that submits the form.
   */
  @NonNull
  public final android.widget.Button screenFormUpdateView;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText urlEditText;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmLayout;
  /**
   * Null until a subclass setter assigns it; binding code must allow for null.
   */
  @Nullable
  protected CardDetailsViewModel mFormModel;
  /**
   * Arguments are matched by position. Several share a type (three edit texts, three input
   * layouts, four TextViews), so a swap would still compile but bind the wrong view.
   */
  protected ScreenFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText confirmEditText,
      android.widget.FrameLayout contentScreenForm,
      com.google.android.material.textfield.TextInputLayout emailLayout,
      android.widget.TextView formSubtitle, android.widget.TextView formTitle,
      android.widget.ImageView imageView, android.widget.TextView messageText, android.view.View orView,
      android.widget.ScrollView screenFormContainer, android.widget.ImageView screenFormImgClose,
      com.google.android.material.textfield.TextInputEditText nicknameEditText,
      com.google.android.material.textfield.TextInputLayout passwordLayout,
      android.widget.TextView screenFormTvTitle, android.widget.Button screenFormUpdateView,
      com.google.android.material.textfield.TextInputEditText urlEditText,
      com.google.android.material.textfield.TextInputLayout confirmLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmEditText = confirmEditText;
    this.contentScreenForm = contentScreenForm;
    this.emailLayout = emailLayout;
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.imageView = imageView;
    this.messageText = messageText;
    this.orView = orView;
    this.screenFormContainer = screenFormContainer;
    this.screenFormImgClose = screenFormImgClose;
    this.nicknameEditText = nicknameEditText;
    this.passwordLayout = passwordLayout;
    this.screenFormTvTitle = screenFormTvTitle;
    this.screenFormUpdateView = screenFormUpdateView;
    this.urlEditText = urlEditText;
    // confirmLayout is last in the parameter list even though the other layouts come earlier, so a
    // caller must pass it at the very end.
    this.confirmLayout = confirmLayout;
  }
}
