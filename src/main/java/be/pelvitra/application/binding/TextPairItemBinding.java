/*
 * Binds a NoResultsItem to a pair of text views: its oops label goes to the header and its
 * no-draws label to the footer. setTextItem observes the item and sets bit 1, invalidateAll sets
 * bit 2, and executeBindings reads both labels again whenever either bit is set.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.results2.NoResultsItem;

public class TextPairItemBinding extends ResultBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starts at -1 so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView headerText;
    private final TextView footerText;

    public TextPairItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Field id 0 means the whole item changed, which sets bit 1. Other ids are ignored.
     */
    private boolean onChangeTextItem(NoResultsItem textItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, inside mask 3 in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTextItem((NoResultsItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 75 is the text-item variable id. Other ids are reported as not handled.
        if (75 == variableId) {
            setTextItem((NoResultsItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setTextItem(NoResultsItem textItem) {
        // Slot 0 observes the item, so its changes reach onChangeTextItem.
        updateRegistration(0, textItem);
        this.mBase = textItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        NoResultsItem textItem = this.mBase;
        String title = null;
        // Example: straight after construction flags is 2, and 2 & 3 is 2. With no item set, both
        // text views receive null.
        long textItemFlags = flags & 3L;
        String subtitle;
        if (textItemFlags != 0L && textItem != null) {
            subtitle = textItem.getNoDrawsLabel();
            title = textItem.getOopsLabel();
        } else {
            subtitle = null;
        }
        if (textItemFlags != 0L) {
            TextViewBindingAdapter.setText(headerText, title);
            TextViewBindingAdapter.setText(footerText, subtitle);
        }
    }

    private TextPairItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the count of local fields (1) goes to the superclass. This class keeps the three
        // views itself, taken from bindings indexes 0 to 2.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerText = (TextView) bindings[1];
        headerText.setTag(null);
        footerText = (TextView) bindings[2];
        footerText.setTag(null);
        setRootTag(view);
        // Marks a full rebind so the first pass fills both texts.
        invalidateAll();
    }
}
