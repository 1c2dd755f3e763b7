/*
 * Abstract data-binding base for a banner-style row with twelve views, among them three
 * AutofitTextViews, a button, three images and three divider Views, plus a GameBannerViewModel and
 * a BannerClickListener kept in protected fields. It does no binding itself: it stores the views
 * passed by a concrete binding so callers can reach them as public final fields.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.GameBannerViewModel;

public abstract class ShopRowBaseBinding extends ViewDataBinding {
    public final Button mButton;
    public final AppCompatImageView mBadgeView;
    public final AutofitTextView mTitleView;
    public final AutofitTextView mStoreView;
    public final AutofitTextView mSecondaryView;
    public final TextView mAmountView;
    public final TextView mSubtitleView;
    public final View mFooterDivider;
    public final View mRowDivider;
    public final View mDivider;
    public final ImageView mIconView;
    public final ImageView mArrowView;
    protected BannerClickListener mClickListener;
    protected GameBannerViewModel mViewModel;

    /**
     * Several parameters share a type (three AutofitTextViews, two TextViews, three Views, two
     * ImageViews), so a call that passes them in the wrong order still compiles but attaches the
     * wrong views to the fields; follow this constructor's order exactly.
     */
    protected ShopRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AutofitTextView mTitleView,
                                 Button mButton, View mDivider, TextView mSubtitleView, TextView mAmountView, View mRowDivider,
                                 AutofitTextView mStoreView, AutofitTextView mSecondaryView, ImageView mIconView,
                                 AppCompatImageView mBadgeView, ImageView mArrowView, View mFooterDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = mTitleView;
        this.mButton = mButton;
        this.mDivider = mDivider;
        this.mSubtitleView = mSubtitleView;
        this.mAmountView = mAmountView;
        this.mRowDivider = mRowDivider;
        this.mStoreView = mStoreView;
        this.mSecondaryView = mSecondaryView;
        this.mIconView = mIconView;
        this.mBadgeView = mBadgeView;
        this.mArrowView = mArrowView;
        this.mFooterDivider = mFooterDivider;
    }
}
