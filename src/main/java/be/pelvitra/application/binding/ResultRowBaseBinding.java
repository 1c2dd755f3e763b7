package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.cardzoom.CardZoomViewModel;

/**
 * Holds the views of a result row bound to a CardZoomViewModel. Two ConstraintLayouts and three
 * ImageViews are passed by position, so a swapped argument compiles but binds the wrong view.
 */
public abstract class ResultRowBaseBinding extends ViewDataBinding {
    public final TextView mTitleView;
    public final TextView mAmountView;
    public final ImageView mLogoView;
    public final ImageView mArrowIcon;
    public final ImageView mStatusIcon;
    public final ConstraintLayout mContainer;
    public final ConstraintLayout mRootContainer;
    protected CardZoomViewModel mViewModel;

    protected ResultRowBaseBinding(Object component, View root, int localFields, TextView mTitleView, ImageView mLogoView,
                                   ImageView mStatusIcon, TextView mAmountView, ConstraintLayout mContainer,
                                   ImageView mArrowIcon, ConstraintLayout mRootContainer) {
        super(component, root, localFields);
        this.mTitleView = mTitleView;
        this.mLogoView = mLogoView;
        this.mStatusIcon = mStatusIcon;
        this.mAmountView = mAmountView;
        this.mContainer = mContainer;
        this.mArrowIcon = mArrowIcon;
        this.mRootContainer = mRootContainer;
    }
}
