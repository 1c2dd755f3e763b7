/*
 * Abstract data-binding holder for a barcode scanning screen. It keeps final references to a title
 * text, scan and cancel buttons, a DecoratedBarcodeView, and result, status and hint texts. It
 * also has a protected ScanCardViewModel slot for subclasses.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import be.pelvitra.application.scancard.ScanCardViewModel;

public abstract class BarcodeScanBinding extends ViewDataBinding {

    /**
     * Never assigned in this class, so it is null unless a subclass stores a model.
     */
    protected ScanCardViewModel model;
    public final TextView titleText;
    public final Button scanButton;
    public final DecoratedBarcodeView barcodeView;
    public final Button cancelButton;
    public final TextView resultText;
    public final TextView statusText;
    public final TextView hintText;

    /**
     * Forwards the component, root and observable field count to ViewDataBinding, then stores each
     * view exactly as passed, with no null checks.
     */
    protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button scanButton, DecoratedBarcodeView barcodeView, Button cancelButton, TextView resultText, TextView statusText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.scanButton = scanButton;
        this.barcodeView = barcodeView;
        this.cancelButton = cancelButton;
        this.resultText = resultText;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
