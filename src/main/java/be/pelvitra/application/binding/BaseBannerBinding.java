/*
 * Holds the views of a banner layout, plus the view model and click listener that a banner binds,
 * as an abstract data binding base. A concrete subclass fills the variables and writes them into
 * these views. The constructor passes the binding component, root and observable field count up to
 * ViewDataBinding, then stores each view it was handed. A subclass must therefore pass the views
 * in exactly the parameter order.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.GameBannerViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class BaseBannerBinding extends ViewDataBinding {

    // views
    public final AutofitTextView mTitleView;
    public final Button mActionButton;
    public final TextView mCaptionView;
    public final TextView mFooterView;
    public final View mDividerView;
    public final AutofitTextView mAmountView;
    public final AutofitTextView mHeadlineView;
    public final ImageView mBannerImageView;
    // variables
    protected GameBannerViewModel mViewModel;
    protected BannerClickListener mClickListener;

    protected BaseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutofitTextView mTitleView, Button mActionButton, TextView mCaptionView, TextView mFooterView, View mDividerView, AutofitTextView mAmountView, AutofitTextView mHeadlineView, ImageView mBannerImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = mTitleView;
        this.mActionButton = mActionButton;
        this.mCaptionView = mCaptionView;
        this.mFooterView = mFooterView;
        this.mDividerView = mDividerView;
        this.mAmountView = mAmountView;
        this.mHeadlineView = mHeadlineView;
        this.mBannerImageView = mBannerImageView;
    }

}
