/*
 * Drives a list's visibility and an included loading layout from the view model's loading-state
 * LiveData. setViewModel registers the model and marks it dirty. executeBindings then fetches
 * getLoadingState(), observes that LiveData and unboxes its value. The inverted value goes to
 * showHide on the primary list and the raw value to the included layout's setLoading, and the
 * included binding is then flushed in the same pass. Each observed object has a local field id (0
 * for the LiveData, 1 for the view model, 2 for the included layout) whose handler sets its own
 * dirty bit.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ResultsFragmentBinding extends be.pelvitra.application.binding.ResultsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // Layout slot 1, the FrameLayout, holds the included list_loading_layout_fading, whose
        // binding lands in slot 3 of the bindings array.
        includes.setIncludes(1, new String[]{"list_loading_layout_fading"}, new int[]{3}, new int[]{be.appsolution.pelvitra.R.layout.list_loading_layout_fading});
        viewsWithIds = new SparseIntArray();
        // These four ids carry no binding expressions; mapping them to slots 4 to 7 lets the
        // constructor hand those views to the superclass.
        viewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_results_gradient_background, 4);
        viewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_results_app_bar, 5);
        viewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_results_recycler_draw_selector, 6);
        viewsWithIds.put(be.appsolution.pelvitra.R.id.pull_to_refresh, 7);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // Pending-change bits; the bit set by invalidateAll() rebinds everything
    private long dirtyFlags = -1L;

    public ResultsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots in all: 0 to 3 come from tagged views and the include, and 4 to 7 come from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ResultsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable field ids that onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (be.pelvitra.application.app.customviews.pulltorefresh.LottiePullToRefreshLayout) bindings[7]
                , (be.pelvitra.application.binding.LoadingLayoutBinding) bindings[3]
        );
        this.coordinatorLayout.setTag(null);
        this.primaryList.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onListLoadingChanged(be.pelvitra.application.binding.LoadingLayoutBinding ListLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 lies outside the 0xb mask in executeBindings, so it drives no setter
                    // here; the included binding is still flushed by executeBindingsOn.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingViewModelChanged(be.pelvitra.application.results.ResultsViewModel LoadingViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a clean parent with a dirty child
        // still reports pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of the 0xb mask, so the next pass re-reads the loading state. The
            // included binding is invalidated too, so it rewrites its own views.
            dirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onLoadingViewModelChanged((be.pelvitra.application.results.ResultsViewModel) object, fieldId);
            case 2:
                return onListLoadingChanged((be.pelvitra.application.binding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // Forwarded so that the included binding observes its LiveData with the same lifecycle
        // owner.
        this.toolbar.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (96 == variableId) {
            setViewModel((be.pelvitra.application.results.ResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.results.ResultsViewModel ViewModel) {
        // Moves observation on local field 1 to the new model, so later notifications from it
        // arrive in onLoadingViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        be.pelvitra.application.results.ResultsViewModel ViewModel = viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> LoadingFlag = null;
        java.lang.Boolean loading = null;
        // !loading
        boolean LoadingInverseFlag = false;


        // read viewModel.getLoadingState()
        if ((dirtyFlags & 0xbL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.getLoadingState()
                    LoadingFlag = ViewModel.getLoadingState();
                }

            // Runs even when LoadingFlag is null, which drops the observer on any earlier
            // LiveData; after the view model is replaced, the old loading LiveData no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, LoadingFlag);

                if (LoadingFlag != null) {
                    // read viewModel.getLoadingState().getValue()
                    loading = LoadingFlag.getValue();
                }
                // read !loading
                LoadingInverseFlag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        }

        // Mask 0xb covers the LiveData bit 0x1, the view-model bit 0x2 and the full-rebind bit
        // 0x8.
        if ((dirtyFlags & 0xbL) != 0) {
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.primaryList, LoadingInverseFlag);
            // Gets the boxed value unchanged, so the included layout can see null as well as true
            // or false.
            this.toolbar.setLoading(loading);
        }
        // Runs on every pass, whatever the flags, so the included layout's own pending bindings
        // are applied right after setLoading.
        executeBindingsOn(this.toolbar);
    }
}
