/*
 * Binds a layout whose only mapped view is a RecyclerView, which is held in the base class's
 * recyclerView field. A SettingsViewModel can be stored in the inherited model field, but no view
 * is written from it. The dirty-flag bits only let hasPendingBindings() report whether a pass is
 * due, and executeBindings() clears them.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.settings.SettingsViewModel;

public class ListBinding2 extends RecyclerBaseBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public ListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // mapBindings collects the tagged views under root_ into an array of size 1, and
        // bindings[0] is passed on as the RecyclerView.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
    }
    private ListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        super(bindingComponent, root_, 1
        , (RecyclerView) bindings[0]
        );
        // The view has already been located, so its binding tag is cleared, and setRootTag then
        // links this binding to the root view.
        this.recyclerView.setTag(null);
        setRootTag(root_);
        // Replaces the initial -1 with 0x2, so the first pass sees only the invalidate-all bit.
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
        // Only id 107 is accepted; any other id returns false and leaves the model untouched.
        if (107 == variableId) {
            setItem((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(SettingsViewModel item) {
        // Only the field is assigned: no observer is registered, no flag is raised and no rebind
        // is requested.
        this.model = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Raises 0x1 on a field-0 change, but executeBindings() only clears flags and writes no view.
     */
    private boolean onChangeItem(SettingsViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is bound to views here. Applying just drops the pending flags, so hasPendingBindings() returns false
     * until a new flag is raised.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
