/*
 * Binds a dialog layout whose root RelativeLayout holds an included toolbar layout, a replaceable
 * FrameLayout and an offline TextView. The layout has no variables of its own, so all the work is
 * keeping the nested toolbar binding in step. Invalidation, pending checks and the lifecycle owner
 * are passed on to the toolbar. A whole-object change reported by the toolbar marks flag 0x1.
 * executeBindings then only clears the flags and runs the toolbar's bindings.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseToolbarDialogFragmentBinding extends ToolbarDialogBinding {

    /**
     * Describes one include at root slot 0: the toolbar_view layout becomes the nested binding
     * stored in slot 1 of the four-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_view"},
            new int[] {1},
            new int[] {be.appsolution.pelvitra.R.layout.toolbar_view});
        // Views that have ids but no binding expressions, so mapBindings can still place them: the
        // replaceable frame in slot 2 and the offline text in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.base_toolbar_dialog_fragment_replaceable_layout, 2);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.base_toolbar_dialog_fragment_tv_offline, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BaseToolbarDialogFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills four slots: 0 root, 1 toolbar binding, 2
        // frame layout, 3 offline text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseToolbarDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the toolbar binding as local field id 0, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (be.pelvitra.application.binding.CountersBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Links the toolbar binding to this one as its container, so it is bound together with
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the view, which leaves the tag free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is the full-bind flag, and any pending bits are
                // replaced by it.
                mDirtyFlags = 0x2L;
        }
        // executeBindings only forwards to the toolbar, so without this call the toolbar would
        // keep its stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is assigned and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its observed values follow this binding's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; changes from any other id are ignored with false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((be.pelvitra.application.binding.CountersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(be.pelvitra.application.binding.CountersBinding Toolbar, int fieldId) {
        // Field id 0 means the whole object changed; returning true makes the caller schedule a
        // rebind.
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
        // The flags are cleared without being read because no expression here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away, inside this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
