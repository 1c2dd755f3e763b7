/*
 * Declares the views of a showcase bubble (title, message, hint and counter texts with OK and
 * cancel buttons) and static inflate methods for R.layout.show_case_bubble_layout. A caller
 * inflates the layout, then passes a ShowcaseBubbleViewModel to setViewModel, which the subclass
 * applies to the views.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleViewModel;

public abstract class ShowCaseBubbleBinding extends ViewDataBinding {
  /**
   * This public field is set from its own constructor argument and is separate from the _root
   * given to ViewDataBinding, which is what getRoot() returns.
   */
  public final ConstraintLayout root;

  public final Button okButton;

  public final Button cancelButton;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView hintText;

  public final TextView counterText;

  protected ShowcaseBubbleViewModel mViewModel;

  protected ShowCaseBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Button okButton, Button cancelButton, TextView titleText,
      TextView messageText, TextView hintText, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.counterText = counterText;
  }

  /**
   * The subclass stores the model and schedules a rebind so the texts and buttons reflect it.
   */
  public abstract void setViewModel(ShowcaseBubbleViewModel viewModel);

  public static ShowCaseBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. The four-argument variant is deprecated, so
    // this is the entry point callers should use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowCaseBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShowCaseBubbleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_case_bubble_layout, root, attachToRoot, component);
  }
}
