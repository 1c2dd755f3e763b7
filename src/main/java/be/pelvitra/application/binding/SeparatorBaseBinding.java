/*
 * Holds a label between a left and a right divider view, plus a bindable PlainHeaderItem slot that
 * a subclass sets and reads when it rebinds. The constructor only stores the three views.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.settings.PlainHeaderItem;

public abstract class SeparatorBaseBinding extends ViewDataBinding {
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final TextView label;
  @Bindable
  protected PlainHeaderItem mViewModel;

  protected SeparatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftDivider, View rightDivider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.label = label;
  }
}
