/*
 * Binds a single TextView row to the auto-remove message of a ScansFooterItem. The item is
 * observed, and setting it or a whole-item change marks the text for refresh. The text view is
 * held privately, since the parent binding exposes no views.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextRowBinding2 extends ItemRowBinding {

    /**
     * No includes and no extra ids: the only view is the root TextView in slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView textView;

    public TextRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent binding takes no views, so the text view is kept in this class instead.
        super(bindingComponent, root, 1
            );
        this.textView = (android.widget.TextView) bindings[0];
        // Clears the marker tag that mapBindings used to find the view.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-bind flag; with it set, executeBindings writes the text even when no item
                // has been set.
                mDirtyFlags = 0x2L;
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 100 is taken; any other id returns false.
        if (100 == variableId) {
            setLabelItem((be.pelvitra.application.yourscans.rows.ScansFooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelItem(@Nullable be.pelvitra.application.yourscans.rows.ScansFooterItem labelItem) {
        // Observes the item as local field 0, replacing any earlier one, so its changes reach
        // onFieldChange.
        updateRegistration(0, labelItem);
        // Kept in the inherited viewModel field, which executeBindings reads.
        this.viewModel = labelItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((be.pelvitra.application.yourscans.rows.ScansFooterItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(be.pelvitra.application.yourscans.rows.ScansFooterItem ViewModel, int fieldId) {
        // Only a whole-item change (field id 0) triggers a rebind; any other field id is ignored
        // with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so changes during this pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelItemAutoRemoveMessage = null;
        be.pelvitra.application.yourscans.rows.ScansFooterItem labelItem = this.viewModel;

        // 0x3 is item (0x1) or full bind (0x2). With a null item the message stays null, and the
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (labelItem != null) {
                    // read labelItem.autoRemoveMessage
                    labelItemAutoRemoveMessage = labelItem.getAutoRemoveMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: the first pass after construction has only 0x2 set; 0x2 & 0x3 is not zero,
            // so the text is written once even before any item arrives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelItemAutoRemoveMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelItem
        flag 1 (0x2L): null
    flag mapping end*/
}
