/*
 * Binds a ProfitFooterItem to two text views inside a LinearLayout root. setItem registers the
 * item for change callbacks, stores it, raises 0x1 and schedules a rebind. A later field-0 change
 * on the item raises the same bit through onFieldChange. executeBindings() then takes and clears
 * the pending bits under the lock and, when item or invalidate-all is set, copies title and
 * details into the views.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.game.switchmap.ProfitFooterItem;

public class PairBinding extends ScanBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final TextView titleText;
    private final TextView detailsText;

    private long dirtyFlags = -1L;

    public PairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Three views are mapped: bindings[0] is the root, [1] the title text and [2] the details
        // text.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }

    private PairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        super(bindingComponent, root_, 1
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.detailsText = (TextView) bindings[2];
        this.detailsText.setTag(null);
        setRootTag(root_);
        // Called last, after all three view fields are assigned, so the first pass starts from 0x2
        // rather than the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setItem((ProfitFooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ProfitFooterItem item) {
        // Registering before assigning moves observation from any previous item to this one at
        // local id 0, which onFieldChange routes to onChangeItem.
        updateRegistration(0, item);
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 89 changed, then queues the pass that
        // reads the new item.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ProfitFooterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ProfitFooterItem item, int fieldId) {
        // Only fieldId 0 raises a flag; any other id returns false and queues nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step, so a flag raised while the views
            // are written stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDetails = null;
        java.lang.String itemTitle = null;
        ProfitFooterItem item = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and both views are then given null text.
                // Example: right after construction the bits are 0x2, and 0x2 & 0x3 is non-zero,
                // so the views are written even before setItem.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.details
                    itemDetails = item.getDetails();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, itemDetails);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
