/*
 * Binds a layout whose only view is a root FrameLayout and which has no variables or observed
 * fields, so a binding pass does nothing but clear the dirty state.
 */
package be.pelvitra.application.binding;

public class ContainerBinding2 extends be.pelvitra.application.binding.FrameBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ContainerBinding2(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // Zero observable slots are reserved, which matches an onFieldChange that never reports a
        // change.
        super(bindingComponent, root_view, 0
                , (android.widget.FrameLayout) parameters[0]
        );
        this.frameLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variable exists in this layout, yet every id is reported as accepted and nothing
            // is stored.
            return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into views; clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
