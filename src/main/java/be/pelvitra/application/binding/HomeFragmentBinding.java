/*
 * Binds the home screen's pull-to-refresh root and its recycler view, keeping a HomeViewModel
 * reference for the superclass. executeBindings only clears the dirty bits, because no view
 * property here reads the view model. Setting the view model just stores the field and does not
 * schedule a rebind.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class HomeFragmentBinding extends PullToRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler gets a fixed slot (1); the pull-to-refresh root fills slot 0.
        sViewsWithIds.put(R.id.home_fragment_rv, 1);
    }
    private long mDirtyFlags = -1L;


    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is reserved; onFieldChange maps slot 0 to the view model.
        super(bindingComponent, root, 1
            , (be.pelvitra.application.app.customviews.pulltorefresh.LottiePullToRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.pullToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the only variable id accepted; any other id returns false.
        if (53 == variableId) {
            setViewModel((be.pelvitra.application.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.home.HomeViewModel viewModel) {
        // Stores the reference only: no dirty bit, property notification or rebind request
        // follows.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((be.pelvitra.application.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(be.pelvitra.application.home.HomeViewModel ViewModel, int fieldId) {
        // Sets bit 0x1 when slot 0 reports a whole-object change; the next pass clears it with no
        // further effect.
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
        // Bits are cleared under the lock, so hasPendingBindings returns false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
