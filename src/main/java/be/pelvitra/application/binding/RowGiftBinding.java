/*
 * Binds a gift row item onto a card: its description goes into the title text, its valid-until
 * text into the value text through setEmojiText, and its logo URL into an image. Setting the item
 * registers it as an observable, marks a dirty bit and requests a rebind. A later executeBindings
 * pass reads the bits, pulls the three strings from the item and writes them into the views. A
 * change notification from the item sets the same bit, while invalidateAll sets a separate bit
 * that also forces a full rebind.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.lotteryclub.GiftRowItem;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class RowGiftBinding extends CardTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have a plain id instead of a binding tag to their slot in the array returned
     * by mapBindings; they take slots 4 and 5, after the tagged views in slots 0 to 3, which is
     * why mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_logo, 4);
        sViewsWithIds.put(R.id.gift_divider, 5);
    }
    // views
    private final ImageView mLogoView;

    /**
     * Bit 0x1 means the gift was set or fully changed, and 0x2 means invalidateAll; the field
     * starts at -1 with every bit pending, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[4]
                , (TextView) bindings[2]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.mTitleView.setTag(null);
        this.mContainer.setTag(null);
        this.mValueView.setTag(null);
        this.mLogoView = (ImageView) bindings[1];
        this.mLogoView.setTag(null);
        setRootTag(root);
        // Queues the first bind, which with no gift set yet writes null to both texts and the
        // logo.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((GiftRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGift(GiftRowItem Gift, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            // Only the all-properties id marks the row dirty; a single-property change returns
            // false and leaves the views untouched.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 100 is the id of the gift variable
        if (100 == variableId) {
            setGift((GiftRowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGift(GiftRowItem Gift) {
        updateRegistration(0, Gift);
        this.mViewModel = Gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftRowItem gift = this.mViewModel;
        // localize variables for thread safety
        String giftTitle = null;
        String giftValidUntil = null;
        String giftLogoUrl = null;
        // gift != null
        boolean giftJavaLangObjectNull = false;

        giftJavaLangObjectNull = (gift) != (null);
        // Mask 0x3 covers both the gift bit and the invalidate bit: after invalidateAll the flags
        // are 0x2, 0x2 & 0x3 is nonzero, so all three views are rewritten.
        if ((mDirtyFlags & 0x3L) != 0) {
            // With no gift set the three strings stay null and the views are written with null.
            if (giftJavaLangObjectNull) {
                giftTitle = gift.getDescription();
                giftLogoUrl = gift.getLogoUrl();
                giftValidUntil = gift.getValidUntilText();
            }
        }
        if ((mDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, giftTitle);
            TextViewExtensionsKt.setEmojiText(this.mValueView, giftValidUntil);
            ImageViewExtensionsKt.setLogo(this.mLogoView, giftLogoUrl, false);
        }
    }
}
