/*
 * Wires the splash buttons layout: a static table maps three view ids to slots in the bindings
 * array, mapBindings fills that array, and the constructor hands the views to the base class.
 * executeBindings does not read the stored view model and only clears the dirty flags, so no view
 * changes here after inflation.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.splash.child.LanguageListViewModel;

public class SplashButtonsBindingImpl extends SplashButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to an index: welcome_text to 1, imageView to 2, buttons_rv to 3. Index
        // 0 is the root ConstraintLayout kept in mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_text, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.buttons_rv, 3);
    }

    // views
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor resets it to 2 through invalidateAll, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public SplashButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SplashButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, slot 0, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Only id 127 is accepted; any other id returns false.
        if (127 == variableId) {
            setViewModel((LanguageListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModel((LanguageListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LanguageListViewModel viewModel, int fieldId) {
        // Sets bit 0x1 for slot 0; executeBindings clears every bit without testing any of them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(LanguageListViewModel viewModel) {
        // Only stores the reference: no listener registration, dirty bit or rebind request
        // follows.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
