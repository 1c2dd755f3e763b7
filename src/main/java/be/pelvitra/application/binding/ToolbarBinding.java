/*
 * Maps a toolbar layout's container and three text views to the CountersBinding fields but binds
 * no data. It observes nothing, stores no variables, and its executeBindings only clears the dirty
 * bit.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class ToolbarBinding extends CountersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three toolbar views carry no binding expressions, so mapBindings finds them by resource
     * ID in slots 1 to 3; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout container;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_view_left_tv, 1);
        sViewsWithIds.put(R.id.toolbar_view_title, 2);
        sViewsWithIds.put(R.id.toolbar_view_right_tv, 3);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 0 means no registration slots. Slots 1, 3 and 2 pass the left, right and title
        // views, in that order, to the super constructor.
        super(bindingComponent, view, 0, (TextView) objectArray[1], (TextView) objectArray[3], (TextView) objectArray[2]);
        this.container = (ConstraintLayout) objectArray[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id and reports it as handled without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so binding consists only of clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
