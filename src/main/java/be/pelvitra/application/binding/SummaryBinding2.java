/*
 * Binds a RuleTitleItem to a single TextView that is also the layout root. setItem registers the
 * item, stores it, raises 0x1 and queues a rebind, and a field-0 change on the item raises the
 * same bit. executeBindings() writes the rule title whenever item or invalidate-all is pending.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.brandpage.items.RuleTitleItem;

public class SummaryBinding2 extends LegalBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleText;

    private long dirtyFlags = -1L;

    public SummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // The root is the only mapped view, so bindings[0] is used as titleText.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
    }

    private SummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        // 1 matches the single local id handled in onFieldChange.
        super(bindingComponent, root_, 1
        );
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root_);
        // Last step, so the first pass starts from 0x2 and writes the title even before an item is
        // set.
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
        // Only id 100 is accepted; any other id returns false.
        if (100 == variableId) {
            setItem((RuleTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(RuleTitleItem item) {
        // Moves observation from any earlier item to this one at local id 0.
        updateRegistration(0, item);
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RuleTitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RuleTitleItem item, int fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen under the lock, so bits raised during the write are kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        RuleTitleItem item = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null, and the view is then given null text; with an
                // item set, the text comes from getRuleTitle().
                if (item != null) {
                    // read item.title
                    itemTitle = item.getRuleTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
