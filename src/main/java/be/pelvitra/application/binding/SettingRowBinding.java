/*
 * Binds a SettingRow to a settings row. Its title, checked and enabled properties drive a title
 * text and the showHide state of two views, and a click on the row container reports the row's
 * Setting to a SettingRowClickListener. setSettingItem observes the row in slot 0. A whole-object
 * change or property 114 then sets dirty bits, and executeBindings re-reads only the properties
 * whose mask matches.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.mvvm.BaseObservableModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.settings.Setting;
import be.pelvitra.application.ui.settings.overview.SettingRow;
import be.pelvitra.application.ui.settings.overview.SettingRowClickListener;

public class SettingRowBinding extends GameDetailBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the arrow button has an id without expressions. It takes index 4, after the tagged
        // views at 0 to 3, in the 5-entry array.
        sViewsWithIds.put(R.id.row_setting_view_holder_arrow, 4);
    }
    // views
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public SettingRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageButton) bindings[4]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.overlayView.setTag(null);
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        // request all variables to be rebound
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind. It is part of every mask below, and it alone
                // attaches the click listener to the container.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingItem((SettingRow) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the whole row and sets 0x1, which re-reads every property; fieldId
     * 114 sets only 0x4. For example, flags 0x4 give 0x4 & 0x9 = 0 and 0x4 & 0xd = 4, so only
     * descriptionText is updated.
     */
    private boolean onChangeSettingItem(SettingRow SettingItem, int fieldId) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 100 and 97 are the ones that setSettingItem and setSettingListener announce; any
        // other id returns false.
        if (100 == variableId) {
            setSettingItem((SettingRow) variable);
        }
        else if (97 == variableId) {
            setSettingListener((SettingRowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingListener(@Nullable SettingRowClickListener SettingListener) {
        // Bit 0x2 appears in no mask in executeBindings, so the rebind this schedules changes no
        // view. The listener matters only when onPositionClick reads mCallbacks.
        this.mCallbacks = SettingListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setSettingItem(@Nullable SettingRow SettingItem) {
        // Moves observation in slot 0 to the new row before storing it, so changes on a replaced
        // row no longer reach onChangeSettingItem. A null row makes the next pass set a null title
        // and pass false to both showHide calls.
        updateRegistration(0, SettingItem);
        this.mViewModel = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingItemTitle = null;
        boolean settingItemChecked = false;
        SettingRow settingItem = mViewModel;
        boolean settingItemEnabled = false;

        // Mask 0x9 means a new or wholly changed row, or a full rebind. Title and checked are read
        // together under it.
        if ((dirtyFlags & 0x9L) != 0) {

                if (settingItem != null) {
                    // read settingItem.title
                    settingItemTitle = settingItem.getTitle();
                    // read settingItem.checked
                    settingItemChecked = settingItem.isChecked();
                }
        }
        // Mask 0xd adds bit 0x4 for property 114, so enabled alone is re-read when only that
        // property changes.
        if ((dirtyFlags & 0xdL) != 0) {

                if (settingItem != null) {
                    // read settingItem.enabled
                    settingItemEnabled = settingItem.getEnabled();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, settingItemTitle);
            ViewExtensionsKt2.showHide(this.overlayView, settingItemChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt2.showHide(this.descriptionText, settingItemEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback9);
        }
    }
    /**
     * pos and clickedView are ignored. The row's model must be a Setting, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onPositionClick(int pos, View clickedView) {
        // settingItem
        BaseObservableModel settingItem = mViewModel;
        // settingListener
        SettingRowClickListener settingListener = this.mCallbacks;

        // only notify when both the listener and the item are bound
        if (settingListener != null && settingItem != null) {
            settingListener.onSettingClicked((Setting) settingItem.getModel());
        }
    }
}
