/*
 * Shows either a RecyclerView or an included loading layout, depending on a LanguageViewModel's
 * loading LiveData. setItemViewModel observes the view model in slot 1. executeBindings fetches
 * its loading LiveData, observes it in slot 0, hides the list while loading is true and passes the
 * value on to the nested loading binding. That nested binding is a child: invalidation, pending
 * checks, the lifecycle owner and execution are all passed through to it.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.draw.result.LanguageViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class ListWithLoadingBinding extends ResultListBinding {
    /**
     * One include in the root view: list_loading_layout_fading becomes bindings slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final LoadingLayoutBinding loadingLayout;

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"list_loading_layout_fading"}, new int[]{2}, new int[]{R.layout.list_loading_layout_fading});
        VIEWS_WITH_IDS = null;
    }

    public ListWithLoadingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * A change to the view model object sets bit 2, so the loading LiveData is fetched again.
     */
    private boolean onChangeItemViewModel(LanguageViewModel itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * A new loading value sets bit 1. Only the loading state needs to be reapplied.
     */
    private boolean onChangeItemViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The child can have pending work of its own even when this binding has none.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind, and mask 7 in executeBindings includes it. The child is
            // invalidated too.
            dirtyFlags = 4L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItemViewModel((LanguageViewModel) object, fieldId);
        }
        return onChangeItemViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 67 is the view-model variable id. Other ids return false.
        if (67 == variableId) {
            setItemViewModel((LanguageViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItemViewModel(LanguageViewModel itemViewModel) {
        // Slot 1 holds the view model, and slot 0 is kept for its loading LiveData, which
        // executeBindings registers.
        updateRegistration(1, itemViewModel);
        this.mList = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LanguageViewModel itemViewModel = this.mList;
        Boolean loading = null;
        boolean notLoading = false;
        // Mask 7 covers a new loading value, a new view model and a full rebind, and each of these
        // means loading must be read again.
        long loadingFlags = flags & 7L;
        if (loadingFlags != 0L) {
            LiveData data;
            if (itemViewModel != null) {
                data = itemViewModel.getLoading();
            } else {
                data = null;
            }
            // Registering again on each pass moves the observer to the current view model's
            // LiveData. Passing null stops observing slot 0.
            updateLiveDataRegistration(0, data);
            if (data != null) {
                loading = (Boolean) data.getValue();
            }
            // Example: a null view model, null data or null value unboxes to false, so notLoading
            // is true and the list is shown. A value of true hides the list.
            notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        }
        if (loadingFlags != 0L) {
            ViewExtensionsKt2.showHide(recyclerView, notLoading);
            loadingLayout.setLoading(loading);
        }
        // Runs every pass, even when nothing here changed, so updates inside the loading layout
        // are still applied.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    private ListWithLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the count of local fields: slot 0 for the loading LiveData and slot 1 for the
        // view model.
        super(bindingComponent, view, 2, (RecyclerView) bindings[1]);
        recyclerView.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        loadingLayout = (LoadingLayoutBinding) bindings[2];
        setContainedBinding(loadingLayout);
        setRootTag(view);
        // The root tag is set first, then a full rebind is marked so the first pass applies the
        // loading state.
        invalidateAll();
    }
}
