/*
 * Base binding with no view fields, only protected slots for a DrawLogoItem and a
 * DrawSelectionListener that a subclass assigns and applies to the layout.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.drawselector.logo.DrawLogoItem;
import be.pelvitra.application.drawselector.logo.DrawSelectionListener;

public abstract class DualModelBinding extends ViewDataBinding {
  protected DrawLogoItem mPrimaryModel;

  protected DrawSelectionListener mSecondaryModel;

  protected DualModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
