/*
 * Holds typed references to the seven views of a draw-result row, including a DrawResultView. It
 * also keeps protected slots for a ResultClickListener and a DrawResultViewModel, which only a
 * subclass can fill.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.DrawResultView;
import be.pelvitra.application.results2.DrawResultViewModel;
import be.pelvitra.application.results2.ResultClickListener;

public abstract class DrawResultBinding extends ViewDataBinding {
  public final ImageView logo;

  public final Button actionButton;

  public final DrawResultView resultView;

  public final ImageView icon;

  public final TextView drawText;

  public final TextView dateText;

  public final TextView amountText;

  protected ResultClickListener mDetailModel;

  protected DrawResultViewModel mResultModel;

  /**
   * The views are bound by position. Logo and icon share a type, as do the three text views, so a
   * subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected DrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, Button actionButton, DrawResultView resultView, ImageView icon,
      TextView drawText, TextView dateText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.actionButton = actionButton;
    this.resultView = resultView;
    this.icon = icon;
    this.drawText = drawText;
    this.dateText = dateText;
    this.amountText = amountText;
  }
}
