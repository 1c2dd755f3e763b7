/*
 * Holds the nullable JokerPlusBonusViewModel variable of a layout that exposes no views to
 * callers.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.Nullable;

import be.pelvitra.application.draw.bonus.JokerPlusBonusViewModel;

public abstract class GameDetailBinding2 extends androidx.databinding.ViewDataBinding {
  @Nullable
  protected JokerPlusBonusViewModel mDetailModel;
  /**
   * Passes only the component, root and observed-field count to the base class, since no views are
   * stored here.
   */
  protected GameDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
