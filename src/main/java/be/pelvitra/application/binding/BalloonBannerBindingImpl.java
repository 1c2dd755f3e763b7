/*
 * Keeps the balloon banner views in step with a BalloonBannerViewModel and sends taps on the
 * banner to a BannerClickListener. Setters and observable-field callbacks only OR bits into
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and refreshes only the views each bit guards. Bit 0x1 is the banner object, 0x2 the
 * callback, 0x4, 0x8 and 0x10 three banner fields, and 0x20 a full invalidation that every view
 * mask includes. The click path reads the current banner and callback at tap time, so a new
 * callback needs no view update.
 */
package be.pelvitra.application.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.BannerData;
import be.pelvitra.application.app.customviews.h.BalloonBannerViewModel;
import be.pelvitra.application.mvvm.BaseObservableModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import me.grantland.widget.AutofitTextView;

public class BalloonBannerBindingImpl extends BalloonBannerBinding implements PositionClickListener.PositionClickCallback
{

    /**
     * Includes are null, and the id map lets mapBindings put the two guidelines, which are found
     * by id rather than by tag, into slots 13 and 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView backgroundImage;
    private final View.OnClickListener mCallback4;

    public BalloonBannerBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Fifteen slots, because the view indices run from 0 (the root layout) to 14 (a
        // guideline).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BalloonBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings)
    {
        // The array indices follow the layout's tag numbering, not the parameter order; 1 is the
        // observable slot count, and slot 0 holds the banner.
        super(bindingComponent, root, 1
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (AutofitTextView) bindings[3]
                , (ImageView) bindings[2]
                , (AutofitTextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[6]
                , (Space) bindings[10]
                , (Space) bindings[8]
        );
        // Clears the tags that mapBindings used to locate these views; the guidelines are skipped
        // because they were found by id.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.iconTop.setTag(null);
        this.subtitleText.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageBottom.setTag(null);
        this.imageMiddle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.leftSpace.setTag(null);
        this.rightSpace.setTag(null);
        setRootTag(root);
        // Position 1 is fixed and onPositionClick ignores it; this one listener is attached to the
        // root layout whenever bit 0x20 is processed.
        this.mCallback4 = new PositionClickListener(this, 1);
        // Replaces the initial -1 flags with 0x20, so the first executeBindings refreshes every
        // view.
        invalidateAll();
    }

    /**
     * Maps a change notification from the registered banner to a dirty bit. Field id 0 means the
     * whole object may have changed and sets 0x1, which lies inside every banner mask. Ids 55, 60
     * and 56 set 0x4, 0x8 and 0x10, which only the left, middle and right image steps test.
     * Unknown ids return false, so no rebind is scheduled.
     */
    private boolean onBannerChanged(BalloonBannerViewModel item, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, because 0x20 is in every mask in executeBindings and other
            // pending bits would add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onBannerChanged((BalloonBannerViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        boolean variableSet = true;
        // Ids 9 and 10 select banner and callback; any other id returns false and leaves the
        // binding unchanged.
        if (9 == variableId)
        {
            setBanner((BalloonBannerViewModel) object);
        }
        else if (10 == variableId)
        {
            setCallback((BannerClickListener) object);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(BalloonBannerViewModel item)
    {
        // Moves the change listener from the previous banner to the new one, or drops it for null,
        // so later field notifications arrive through onFieldChange slot 0.
        updateRegistration(0, item);
        this.banner = item;
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View v)
    {
        // Copies both fields into locals so the null checks and the calls see the same objects
        // even if a setter runs in between; a tap while either one is null is ignored.
        BaseObservableModel bannerModel = banner;
        BannerClickListener bannerCallback = callback;
        if (bannerCallback != null && bannerModel != null)
        {
            // The model must be a BannerData, or this cast throws.
            BannerData bannerData = (BannerData) bannerModel.getModel();
            if (bannerData != null)
            {
                bannerCallback.onBannerClick(bannerData.getBanner());
            }
        }
    }

    @Override
    public void setCallback(BannerClickListener item)
    {
        // Bit 0x2 is outside every mask tested in executeBindings, so a new callback causes no
        // view work; the callback is read only when the banner is tapped.
        this.callback = item;
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        // Taking and clearing the flags in one synchronized block means that bits set while the
        // rest of this method runs schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BalloonBannerViewModel banner = this.banner;
        java.lang.String bannerTitle;
        java.lang.String bannerLogo;
        java.lang.String bannerBackgroundImage;
        java.lang.String bannerSubtitle;
        boolean bannerIsFrench;
        boolean rightIconVisible;
        boolean iconTopVisible;
        Drawable millionDrawable;
        int bannerLeftImage;
        int bannerRightImage;
        int bannerMiddleImage;

        if ((dirtyFlags & 0x3dL) != 0)
        {
            // Each image id is read only when its own bit, the banner bit or 0x20 is set;
            // otherwise it stays 0 and its view is not touched.
            bannerMiddleImage = (dirtyFlags & 0x29L) != 0 && banner != null ? banner.getMiddleImage() : 0;
            long bannerDirtyFlags = dirtyFlags & 0x21L;
            if (bannerDirtyFlags != 0)
            {
                // With a null banner the texts become null and bannerIsFrench is false, so the _nl
                // drawable and the right-side views are shown, and iconTop stays visible because a
                // null logo is not treated as empty.
                if (banner != null)
                {
                    bannerTitle = banner.getTitle();
                    bannerLogo = banner.getLogo();
                    bannerBackgroundImage = banner.getBackgroundImage();
                    bannerSubtitle = banner.getSubtitle();
                    bannerIsFrench = banner.isFrench();
                }
                else
                {
                    bannerTitle = null;
                    bannerLogo = null;
                    bannerBackgroundImage = null;
                    bannerSubtitle = null;
                    bannerIsFrench = false;
                }
                if (bannerDirtyFlags != 0)
                {
                    dirtyFlags |= bannerIsFrench ? 0x80L : 0x40L;
                }
                // The left icon and space follow bannerIsFrench and the right ones follow its
                // negation, so one side is visible: true shows leftIcon and leftSpace, false shows
                // rightIcon and rightSpace.
                rightIconVisible = !bannerIsFrench;
                millionDrawable = AppCompatResources.getDrawable(this.imageBottom.getContext(),
                        bannerIsFrench ? R.drawable.balloon_million_fr : R.drawable.balloon_million_nl);
                // the logo icon stays visible unless the logo name is an empty string
                iconTopVisible = !(bannerLogo != null ? bannerLogo.isEmpty() : false);
            }
            else
            {
                // Reached only when the banner and full bits are clear but an image bit is set;
                // these defaults never reach the views, because the 0x21 step below is skipped.
                bannerTitle = null;
                bannerLogo = null;
                millionDrawable = null;
                bannerBackgroundImage = null;
                bannerSubtitle = null;
                rightIconVisible = false;
                iconTopVisible = false;
                bannerIsFrench = false;
            }
            bannerRightImage = (dirtyFlags & 0x31L) != 0 && banner != null ? banner.getRightImage() : 0;
            if ((dirtyFlags & 0x25L) != 0 && banner != null)
            {
                bannerLeftImage = banner.getLeftImage();
            }
            else
            {
                bannerLeftImage = 0;
            }
        }
        else
        {
            bannerSubtitle = null;
            millionDrawable = null;
            bannerTitle = null;
            bannerLogo = null;
            bannerBackgroundImage = null;
            bannerLeftImage = 0;
            bannerRightImage = 0;
            rightIconVisible = false;
            bannerIsFrench = false;
            iconTopVisible = false;
            bannerMiddleImage = 0;
        }

        // Text, visibility, logo, drawable and background depend on the banner object as a whole,
        // so they refresh only on 0x1 or 0x20, not on the image field bits.
        if ((dirtyFlags & 0x21L) != 0)
        {
            ViewExtensionsKt2.showHide(this.leftIcon, bannerIsFrench);
            ViewExtensionsKt2.showHide(this.rightIcon, rightIconVisible);
            TextViewExtensionsKt.setTextIfNotEmpty(this.titleText, bannerTitle);
            ViewExtensionsKt2.showHide(this.iconTop, iconTopVisible);
            ImageViewExtensionsKt.setLogo(this.iconTop, bannerLogo, false);
            TextViewBindingAdapter.setText(this.subtitleText, bannerSubtitle);
            ImageViewBindingAdapter.setImageDrawable(this.imageBottom, millionDrawable);
            ImageViewExtensionsKt.loadBackgroundImage(this.backgroundImage, bannerBackgroundImage);
            ViewExtensionsKt2.showHide(this.leftSpace, bannerIsFrench);
            ViewExtensionsKt2.showHide(this.rightSpace, rightIconVisible);
        }
        // Font and click listener do not depend on the banner, so they are applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0)
        {
            AutofitTextView title = this.titleText;
            AppFont font = AppFont.DAX_OFFC_COND_BOLD;
            TextViewExtensionsKt.setCustomFont(title, font);
            TextViewExtensionsKt.setCustomFont(this.subtitleText, font);
            this.rootLayout.setOnClickListener(mCallback4);
        }
        // Example: a notification with field id 55 sets only 0x4, so of the steps below only
        // imageLeft is updated.
        if ((dirtyFlags & 0x25L) != 0)
        {
            ImageViewExtensionsKt.setDrawableImage(this.imageLeft, bannerLeftImage);
        }
        if ((dirtyFlags & 0x31L) != 0)
        {
            ImageViewExtensionsKt.setDrawableImage(this.imageRight, bannerRightImage);
        }
        if ((dirtyFlags & 0x29L) != 0)
        {
            ImageViewExtensionsKt.setDrawableImage(this.imageMiddle, bannerMiddleImage);
        }
    }

    /**
     * Starts at -1 (all bits) until the constructor's invalidateAll sets it to 0x20; after that it
     * is read and written only inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.balloon_banner_left_guideline, 13);
        sViewsWithIds.put(R.id.balloon_banner_right_guideline, 14);
    }
}
