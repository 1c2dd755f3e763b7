/*
 * Holds the views of the add-card screen as public final fields, plus a bindable AddCardViewModel
 * slot, for a subclass that inflates the layout and pushes view-model values into them. The
 * constructor only stores what it is handed. The subclass decides which inflated view goes into
 * which field, so the fields here carry no behaviour of their own.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import be.pelvitra.application.lotteryclub.addcard.AddCardViewModel;

public abstract class AddCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final FrameLayout cardInputContainer;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView correctImage;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputEditText surnameInput;
    @NonNull
    public final TextInputLayout surnameLayout;
  /**
   * Read by the subclass during each rebind pass and assigned only by its setter,
   * AddCardInputBinding.setViewModel. It stays null until then, and each read of it in that
   * subclass checks for null before use.
   */
  @Bindable
  protected AddCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. AddCardInputBinding
   * passes 10, one for each LiveData or view-model slot it observes.
   */
  protected AddCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, ScrollView scrollContainer, TextInputEditText cardNumberInput,
      FrameLayout cardInputContainer, TextInputLayout cardNumberLayout, TextView titleText,
      TextView subtitleText, ImageView errorImage, TextView errorText, ImageView correctImage,
      TextView expiryText, TextInputEditText nameInput, TextInputLayout nameLayout, Button saveButton,
      TextInputEditText surnameInput, TextInputLayout surnameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollContainer = scrollContainer;
    this.cardNumberInput = cardNumberInput;
    this.cardInputContainer = cardInputContainer;
    this.cardNumberLayout = cardNumberLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.correctImage = correctImage;
    this.expiryText = expiryText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.saveButton = saveButton;
    this.surnameInput = surnameInput;
    this.surnameLayout = surnameLayout;
  }
}
