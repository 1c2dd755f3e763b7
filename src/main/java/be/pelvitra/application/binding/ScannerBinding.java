/*
 * Declares the views of a barcode scanning screen: a scanner view, a loading indicator, a negative
 * button and title, status and value texts. A nullable ScanViewModel variable is kept for
 * subclasses to set and bind. All views are fixed at construction.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.scan.ScanViewModel;

public abstract class ScannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar loadingIndicator;
  @NonNull
  public final android.widget.Button negativeButton;
  /**
   * The camera-backed barcode view from the journeyapps scanner library; holding it here gives
   * screen code direct access to it.
   */
  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView;
  @NonNull
  public final android.widget.TextView textStatus;
  @NonNull
  public final android.widget.TextView textTitle;
  @NonNull
  public final android.widget.TextView textValue;
  /**
   * Null until a subclass setter assigns it; binding code must allow for null.
   */
  @Nullable
  protected ScanViewModel mScannerModel;
  /**
   * Views are matched by position, and three are TextViews, so their order must match the subclass
   * call exactly.
   */
  protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar loadingIndicator, android.widget.Button negativeButton,
      com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView,
      android.widget.TextView textStatus, android.widget.TextView textTitle,
      android.widget.TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.negativeButton = negativeButton;
    this.scannerView = scannerView;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }
}
