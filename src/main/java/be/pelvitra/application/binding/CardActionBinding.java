/*
 * Holds typed references to the five views of a card row: a title, a subtitle, a close button, a
 * frame and the card's ConstraintLayout. It passes the inflated root and binding component up to
 * ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.ui.settings.overview.MessageRow;
import be.pelvitra.application.ui.settings.overview.SettingRowClickListener;

public abstract class CardActionBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout cardFrame;

  public final ImageButton closeButton;

  public final TextView subtitleText;

  public final ConstraintLayout cardLayout;

  /**
   * The listener and card model are protected and have no setter here, so only a subclass can
   * assign them and push them into the views above.
   */
  protected SettingRowClickListener mListModel;

  protected MessageRow mCardModel;

  protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout cardFrame, ImageButton closeButton, TextView subtitleText,
      ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardFrame = cardFrame;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.cardLayout = cardLayout;
  }
}
