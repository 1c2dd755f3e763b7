/*
 * Binds one clickable logo tile: a FrameLayout root that animates selection and an ImageView that
 * shows the item's logo with a fade tied to highlighting. setItem and setClickListener store the
 * two models inherited from DualModelBinding, set a dirty bit and request a rebind.
 * executeBindings later takes the bits under the object lock and pushes only the affected values
 * to the views. The item is observed as local field 0, so its own property changes also set bits
 * through onChangeItem, while the click listener is read only when onPositionClick runs.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.drawselector.logo.DrawLogoItem;
import be.pelvitra.application.drawselector.logo.DrawSelectionListener;

public class ClickableItemBinding extends DualModelBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Neither included layouts nor id-only views exist here, so mapBindings finds both views
     * through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of bound view slots: index 0 is the FrameLayout root and index 1 the
        // ImageView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable local field, which setItem uses for the item as local
        // field 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with bit 3 alone, so the first executeBindings
        // attaches the click listener and reads every item value.
        invalidateAll();
    }

    public void setItem(DrawLogoItem item) {
        // Registers the item as observable local field 0, replacing any earlier item's
        // registration, so its later changes arrive in onFieldChange.
        updateRegistration(0, item);
        this.mPrimaryModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 106 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setClickListener(DrawSelectionListener clickListener) {
        // The listener is not registered for observation. Bit 1 matches none of the masks in
        // executeBindings, so setting it updates no view, and the new listener takes effect at the
        // next click.
        this.mSecondaryModel = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1, which leads to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because bit 3 appears in both read masks (0xd and 0x9) and
            // in the listener mask, so it covers every other bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the item) is ever registered here, so any other id returns false and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DrawLogoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DrawLogoItem Item, int fieldId) {
        // Field id 0 means the whole item changed and is handled like a new item (bit 0). Id 105
        // sets only bit 2, which reruns the selection animation without reloading the logo.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        if (26 == variableId) {
            setClickListener((DrawSelectionListener) variable);
        }
        else if (106 == variableId) {
            setItem((DrawLogoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item.isHighlighted()
        boolean itemIsHighlighted = false;
        // field item.getLogoUrl()
        java.lang.String itemLogoUrl = null;
        // field item.isSelected()
        boolean itemIsSelected = false;
        // field !item.isHighlighted()
        boolean itemIsHighlightedEmpty = false;
        // field item.getBackgroundRes()
        int itemBackgroundRes = 0;
        // field item
        DrawLogoItem item = this.mPrimaryModel;

        // Mask 0xd is bits 0, 2 and 3, so a new item, a property-105 change or a full rebind
        // re-reads isSelected. Example: only property 105 changes, dirtyFlags is 0x4, this block
        // runs, and the inner 0x9 block is skipped, so the logo is not reloaded.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                    // With a null item the defaults remain: a null URL, background 0 and
                    // highlighted false, which makes the negated fade flag true.
                    if (item != null) {
                        // read item.getLogoUrl()
                        itemLogoUrl = item.getLogoUrl();
                        // read item.getBackgroundRes()
                        itemBackgroundRes = item.getBackgroundRes();
                        // read item.isHighlighted()
                        itemIsHighlighted = item.isHighlighted();
                    }


                    // read !item.isHighlighted()
                    itemIsHighlightedEmpty = !itemIsHighlighted;
            }
            if (item != null) {
                // read item.isSelected()
                itemIsSelected = item.isSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // With a null item, animateSelected receives false together with 0.3f.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            be.pelvitra.application.opening.ViewExtensionsKt2.animateSelected(this.mboundView0, itemIsSelected, 0.3f);
        }
        // Both image calls share the 0x9 condition, so the fade flag and the logo always come from
        // the same item snapshot.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            be.pelvitra.application.opening.ViewExtensionsKt2.setFadeAnimation(this.mboundView1, itemIsHighlightedEmpty);
            be.pelvitra.application.opening.ImageViewExtensionsKt.setGameInSpotlightLogo(this.mboundView1, itemLogoUrl, itemBackgroundRes);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // clickListener
        DrawSelectionListener clickListener = this.mSecondaryModel;
        // item
        DrawLogoItem item = this.mPrimaryModel;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Both the listener and the item must be non-null before the call. A null item overwrites
        // the first flag with false below, so a click on a tile with no item does nothing. The
        // position and view arguments are not used.
        itemJavaLangObjectNull = (item) != (null);
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        clickListenerJavaLangObjectNull1 = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListenerJavaLangObjectNull = itemJavaLangObjectNull;
        }


        if (clickListenerJavaLangObjectNull) {
            if (clickListenerJavaLangObjectNull1) {


                // The draw id is read from the current item at click time, so setting a new item
                // changes the reported draw without re-attaching the listener.
                clickListener.onDrawSelected(item.getDrawId());
            }
        }
    }
    // bit 0: item, bit 1: clickListener, bit 2: item property 105, bit 3: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
