package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.cardzoom.CardZoomViewModel;

/**
 * Holds the views of the card zoom screen bound to a CardZoomViewModel. Two ConstraintLayouts and
 * three ImageViews are passed by position, so a swapped argument compiles but binds the wrong view.
 */
public abstract class FragmentCardZoomBinding extends ViewDataBinding {
    public final TextView mBarcodeCode;
    public final TextView mCardLabel;
    public final ImageView mBarcodeImage;
    public final ImageView mCloseIcon;
    public final ImageView mCardLogo;
    public final ConstraintLayout mRootContainer;
    public final ConstraintLayout mCardContainer;
    protected CardZoomViewModel mViewModel;

    protected FragmentCardZoomBinding(Object component, View root, int localFields, TextView mBarcodeCode, ImageView mBarcodeImage,
                                   ImageView mCardLogo, TextView mCardLabel, ConstraintLayout mRootContainer,
                                   ImageView mCloseIcon, ConstraintLayout mCardContainer) {
        super(component, root, localFields);
        this.mBarcodeCode = mBarcodeCode;
        this.mBarcodeImage = mBarcodeImage;
        this.mCardLogo = mCardLogo;
        this.mCardLabel = mCardLabel;
        this.mRootContainer = mRootContainer;
        this.mCloseIcon = mCloseIcon;
        this.mCardContainer = mCardContainer;
    }
}
