/*
 * Shows a DrawItem's draw number in a single TextView that is the layout's root. setItem stores
 * the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it writes
 * getDrawNumber into the label, or null when no item is set. No observed slots are used, so a
 * change inside a DrawItem reaches the view only through another setItem or invalidateAll.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.draw.bonus.DrawItem;

public class TitleTextBinding extends TitleTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView label;

    private long mDirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange has nothing to dispatch and always returns false.
        super(bindingComponent, root, 0
        );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; for any other id nothing changes and false is returned.
        if (25 == variableId) {
            setItem((DrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored without registering for its changes; bit 0x1 alone makes the next pass
     * re-read its draw number.
     */
    public void setItem(DrawItem Item) {
        this.mDrawItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawItem Item = this.mDrawItem;
        String ItemText = null;

        // Example: setItem on a bound view leaves the flags at 0x1; 0x1 & 0x3 is non-zero, so the
        // label is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                ItemText = Item.getDrawNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, ItemText);
        }
    }
}
