/*
 * Holds a RecyclerView as the single bound view of RecyclerRowBaseBinding and accepts a
 * ResultDetailsProfitTabViewModel under variable id 95. setItem only stores the model in
 * mViewModel; it neither sets dirty bits nor requests a rebind. executeBindings writes nothing to
 * the view, so this binding does not fill the list itself.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.results.profit.ResultDetailsProfitTabViewModel;

public class RecyclerListBinding extends RecyclerRowBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 marks an item change and 0x2 a full invalidation. hasPendingBindings reports true
     * while either is set.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ResultDetailsProfitTabViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the whole-object change, sets a bit. Any other property id returns false.
     */
    private boolean onChangeItem(ResultDetailsProfitTabViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 95:
                // The cast throws ClassCastException if id 95 arrives with another type.
                setItem((ResultDetailsProfitTabViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(ResultDetailsProfitTabViewModel Item) {
        this.mViewModel = Item;
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // 1 sizes the mapped array to the RecyclerView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
