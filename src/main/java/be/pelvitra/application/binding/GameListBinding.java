/*
 * Attaches a TicketDetailsViewModel reference to a layout whose root is a RecyclerView, without
 * writing any view model data into the views. The constructor takes the RecyclerView from the
 * bindings array, clears its tag and calls invalidateAll, which sets the full-rebind bit and
 * requests a rebind. executeBindings only clears the flags, so hasPendingBindings turns false
 * after each pass. setViewModel only stores the reference in mViewModel.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.result.scan.TicketDetailsViewModel;

public class GameListBinding extends GameListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, and onFieldChange routes slot 0 to bit 0x1.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TicketDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TicketDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        // Only variable id 92 is accepted; for any other id nothing changes and false is returned,
        // so the caller can tell the variable was not applied.
        if (92 == variableId) {
            setViewModel((TicketDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested, which fits an
     * executeBindings that binds nothing.
     */
    public void setViewModel(TicketDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // nothing in this layout is bound to the view model, only the flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
