/*
 * Holds a single ProgressBar as a public final field; the constructor stores it and forwards the
 * other arguments to ViewDataBinding unchanged.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

  protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
