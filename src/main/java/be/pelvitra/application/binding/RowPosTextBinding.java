/*
 * Binds one TextView inside a FrameLayout to the warning text of a TicketWarningRow. It uses the
 * same dirty-bit scheme as the other bindings: setters and property callbacks set bits, and
 * executeBindings snapshots them and applies the text. Bit 0x1 marks the row model and bit 0x2 a
 * full invalidate.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.scanresult.rows.TicketWarningRow;

public class RowPosTextBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootLayout;
    private final TextView mLabelView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowPosTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings returned two tagged slots, the root layout and the label, and their tags are
     * cleared once found.
     */
    private RowPosTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1);
        mRootLayout = (FrameLayout) objects[0];
        mRootLayout.setTag(null);
        mLabelView = (TextView) objects[1];
        mLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind, and it is the only bit left set after construction.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered TicketWarningRow, is handled; any other id returns
        // false.
        boolean onChangeTextModel =  localFieldId != 0 ? false : onChangeTextModel((TicketWarningRow) object, fieldId);
        return onChangeTextModel;
    }

    private boolean onChangeTextModel(TicketWarningRow model, int fieldId) {
        // Only fieldId 0 marks the text dirty; changes reported with any other id are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 129 is the only one accepted; a non-null value that is not a
        // TicketWarningRow throws ClassCastException at the cast.
        if(129 == variableId) {
            setTextModel((TicketWarningRow) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setTextModel(TicketWarningRow TextModel) {
        // Registering in local field 0 replaces any previously observed row, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, TextModel);
        this.viewModel = TextModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String warningText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketWarningRow textModel = this.viewModel;
        // Mask 3 covers both bits; with a null model, warningText stays null and the label is
        // cleared.
        if ((dirtyFlags & 3) != 0 && textModel != null) {
            warningText = textModel.getWarningText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(mLabelView, warningText);
        }
    }
}
