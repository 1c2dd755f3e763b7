/*
 * Exposes one FrameLayout container plus protected slots for a PreviousDrawsClickListener and a
 * RedirectItem. Only a subclass can assign these and bind them to the container.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.brandpage.items.PreviousDrawsClickListener;
import be.pelvitra.application.brandpage.items.RedirectItem;

public abstract class FrameBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  protected PreviousDrawsClickListener mStateModel;

  protected RedirectItem mActionModel;

  protected FrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
