/*
 * Writes a DrawItem's number into one TextView and styles its background from the item's type and
 * highlight state. The item is not observed: only setItem raises 0x1. Changes made inside the same
 * DrawItem therefore show only after setItem is called again or invalidateAll() runs.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.draw.bonus.DrawItem;
import be.pelvitra.application.draw.bonus.DrawType;

public class TitleBinding extends ItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleText;

    private long dirtyFlags = -1L;
    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        // 0 local ids, so no observable is ever registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root_, 0
        );
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root_);
        // Starts the first pass from 0x2, so the text and background are set even with no item.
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
        // Only id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setItem((DrawItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(DrawItem item) {
        // Stored without registering an observer; the flag and rebind below are the only way a new
        // item reaches the view.
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsHighlighted = false;
        java.lang.String itemTitle = null;
        DrawType itemType = null;
        DrawItem item = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the type null, the title null and the highlight false, and
                // these defaults are still passed to the view.
                if (item != null) {
                    // read item.type
                    itemType = item.getDrawType();
                    // read item.title
                    itemTitle = item.getDrawNumber();
                    // read item.isHighlighted
                    itemIsHighlighted = item.getHighlighted();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // setDrawNumberBackground chooses the background from the type and highlight flag, and
            // runs after the text is set in the same pass.
            TextViewExtensionsKt.setDrawNumberBackground(this.titleText, itemType, itemIsHighlighted);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
