/*
 * Binds a push notification row to a layout with a logo, a toggle switch whose text is the row
 * title, and a divider shown or hidden by the row's visibility flag. The row is observed, and
 * replacing it, a full change, or a change to one of two single properties each set their own
 * dirty bit. executeBindings then rewrites only the views whose mask includes a set bit. Clicking
 * the container or the switch goes through a PositionClickListener back to onPositionClick, which
 * hands the row's model and enabled state to the listener variable. The listener is read only at
 * click time, so setting it rebinds no views.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationListener;
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationRow;

import com.facebook.shimmer.ShimmerFrameLayout;

public class RowPushNotificationBinding extends ShimmerSwitchBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The shimmer layout has only an id, so it lands in slot 4 after the four tagged views in
     * slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_push_game_view_holder_shimmer, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;

    /**
     * Bits are 0x1 for row set or all its properties changed, 0x2 for listener set, 0x4 for
     * property 114, 0x8 for property 105 and 0x10 for invalidateAll; the constructor's
     * invalidateAll replaces the starting -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    public RowPushNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowPushNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ShimmerFrameLayout) bindings[4]
                , (SwitchCompat) bindings[3]
        );
        this.mDividerView.setTag(null);
        this.mImageView.setTag(null);
        this.mContainer.setTag(null);
        this.mToggleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new PositionClickListener(this, 1);
        mClickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((PushNotificationRow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow(PushNotificationRow Row, int fieldId) {
        // 0 is the id for "all properties changed"; 114 and 105 are single properties of the row
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 100 is the id of the row variable, 68 the id of the listener variable
        if (100 == variableId) {
            setRow((PushNotificationRow) variable);
        } else if (68 == variableId) {
            setListener((PushNotificationListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(PushNotificationListener Listener) {
        // Bit 0x2 appears in no mask in executeBindings, so the rebind requested here leaves every
        // view as it is.
        this.mLocalViewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setRow(PushNotificationRow Row) {
        // Moves the observer from any previous row to this one in local field 0, so only the
        // current row's changes reach onFieldChange.
        updateRegistration(0, Row);
        this.mViewModel = Row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                PushNotificationRow row = this.mViewModel;
                PushNotificationListener listener = this.mLocalViewModel;


                // The listener is called only when both it and the row are set; if either is null
                // the click does nothing.
                boolean anonValueListenerJavaLangObjectNull = (listener) != (null);

                boolean rowJavaLangObjectNull = (row) != (null);

                if (anonValueListenerJavaLangObjectNull) {
                    if (rowJavaLangObjectNull) {
                        // The enabled value comes from the row, not from the switch's own checked
                        // state at the moment of the click.
                        listener.onNotificationToggled(row.getModel(), row.getNotificationEnabled());
                    }
                }
                break;
            }
            // A click on the switch takes the same path as a click on the container.
            case 2: {
                // localize variables for thread safety
                PushNotificationRow row = this.mViewModel;
                PushNotificationListener listener = this.mLocalViewModel;


                boolean anonValueListenerJavaLangObjectNull = (listener) != (null);

                boolean rowJavaLangObjectNull = (row) != (null);

                if (anonValueListenerJavaLangObjectNull) {
                    if (rowJavaLangObjectNull) {
                        listener.onNotificationToggled(row.getModel(), row.getNotificationEnabled());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so bits set during this pass
            // trigger a later pass rather than being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PushNotificationRow row = this.mViewModel;
        // localize variables for thread safety
        Integer rowLogo = null;
        String rowLogoUrl = null;
        boolean rowIsNotificationVisible = false;
        String rowSubtitle = null;
        int rowLogoUnboxed = 0;
        // row != null
        boolean rowJavaLangObjectNull = false;
        // row.getNotificationEnabled()
        boolean rowIsNotificationEnabled1 = false;

        rowJavaLangObjectNull = (row) != (null);
        // 0x1d is every bit except the listener bit, so a pass triggered only by setListener skips
        // reading the row.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x19 means row, property 105 or invalidate; only these reread the enabled
            // state.
            if ((dirtyFlags & 0x19L) != 0) {
                if (rowJavaLangObjectNull) {
                    rowIsNotificationEnabled1 = row.getNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (rowJavaLangObjectNull) {
                    rowLogo = row.getLogoDrawable();
                    rowLogoUrl = row.getLogoUrl();
                    rowSubtitle = row.getTitle();
                }

                // safeUnbox turns a null drawable id, as happens with no row, into 0.
                rowLogoUnboxed = ViewDataBinding.safeUnbox(rowLogo);
            }
            // For example, property 114 alone gives flags 0x4: 0x4 & 0x15 is nonzero but 0x4 &
            // 0x19 and 0x4 & 0x11 are zero, so only the divider is updated.
            if ((dirtyFlags & 0x15L) != 0) {
                if (rowJavaLangObjectNull) {
                    rowIsNotificationVisible = row.getNotificationVisible();
                }


            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewExtensionsKt2.showHide(this.mDividerView, rowIsNotificationVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ImageViewExtensionsKt.setLogo(this.mImageView, rowLogoUrl, this.mShimmerLayout, rowLogoUnboxed);
            TextViewBindingAdapter.setText(this.mToggleSwitch, rowSubtitle);
        }
        // Only invalidateAll sets 0x10, so the click listeners are attached on the first bind and
        // after each full invalidation, not on every row change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mContainer.setOnClickListener(this.mClickListener1);
            this.mToggleSwitch.setOnClickListener(this.mClickListener2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Without a row the switch is set unchecked, since the local stays false.
            CompoundButtonBindingAdapter.setChecked(this.mToggleSwitch, rowIsNotificationEnabled1);
        }
    }

}
