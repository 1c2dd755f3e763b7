/*
 * Binds a layout that includes toolbar_view as a nested CountersBinding, plus a frame and an
 * offline text found by id. It has no variables of its own. Its work is keeping the nested binding
 * in step: invalidation, pending checks, the lifecycle owner and each binding pass are all
 * forwarded to the toolbar.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import be.appsolution.pelvitra.R;

public class ToolbarFragmentBinding extends ToolbarBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Declares one include on the root (index 0): the toolbar_view layout goes into slot 1 of
        // the 4-slot bindings array.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"toolbar_view"}, new int[]{1}, new int[]{R.layout.toolbar_view});
        viewsWithIds = new SparseIntArray();
        // The frame and the offline text are found by id at slots 2 and 3.
        viewsWithIds.put(R.id.base_toolbar_fragment_replaceable_layout, 2);
        viewsWithIds.put(R.id.base_toolbar_fragment_tv_offline, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    // bit 0: included toolbar changed, bit 1: initial binding
    private long dirtyFlags = -1;

    public ToolbarFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    /**
     * The toolbar is local field 0. fieldId 0 marks bit 0 and returns true, and other ids are
     * ignored.
     */
    private boolean onChangeToolbar(CountersBinding ToolbarView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CountersBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Slot 2 is the frame, slot 1 the toolbar binding, slot 3 the offline text and slot 0 the
     * RelativeLayout root.
     */
    private ToolbarFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            , (FrameLayout) bindings[2]
            , (CountersBinding) bindings[1]
            , (TextView) bindings[3]
            );
        // Registers the toolbar as contained in this binding, so its rebind requests go through
        // this binding's passes.
        setContainedBinding(toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
