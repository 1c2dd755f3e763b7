/*
 * Binds a brand page layout to a BrandPageViewModel: a constraint-layout root holding a gradient
 * background, a recycler view and an included fading loading layout. setViewModel and the observer
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, then reads viewModel.getLoading(). It passes the negated loading value to
 * showHide for the recycler and the raw value to the included layout. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one, so its pending work
 * counts as this binding's pending work.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class BrandPageBinding extends GradientRecyclerBinding  {

    /**
     * Describes one layout included into the root view (slot 0): list_loading_layout_fading,
     * placed at bindings slot 2; the size 4 matches the view count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"list_loading_layout_fading"},
            new int[] {2},
            new int[] {R.layout.list_loading_layout_fading});
        // Views that have ids but no binding expressions get fixed slots: the gradient background
        // lands in bindings[3], which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_brand_page_gradient_background, 3);
    }
    /**
     * Dirty bits: 0x1 means the loading LiveData changed, 0x2 the view model changed, 0x4 a full
     * invalidation. Starting at -1 sets every bit, so the first pass treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final be.pelvitra.application.binding.LoadingLayoutBinding mboundView01;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BrandPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 4-slot array: 0 root layout, 1 recycler, 2
        // included loading binding, 3 gradient background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BrandPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots used here: 0 for the loading LiveData
        // and 1 for the view model.
        super(bindingComponent, root, 2
            , (be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Bound views are located through their layout tags, which are cleared once each view has
        // been mapped.
        this.recyclerView.setTag(null);
        this.mboundView01 = (be.pelvitra.application.binding.LoadingLayoutBinding) bindings[2];
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; nothing is pushed to the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; the 0x4 bit alone is enough because both update
                // masks, 0x7 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full refresh also reaches the loading
        // indicator.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since executeBindingsOn runs
        // it from this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this layout accepts; any other id is left unset and reported
        // as false.
        if (17 == variableId) {
            setViewModel((be.pelvitra.application.brandpage.BrandPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.brandpage.BrandPageViewModel viewModel) {
        // Moves observation slot 1 to the new view model and drops the observer on the previous
        // one; a null view model just clears the slot.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that the viewModel variable changed before the rebind
        // is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration or
                // updateLiveDataRegistration, and each slot maps to one dirty bit; returning true
                // asks the base class to rebind.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((be.pelvitra.application.brandpage.BrandPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the whole observed object changed, so the loading bit is set; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(be.pelvitra.application.brandpage.BrandPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.brandpage.BrandPageViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingValue = null;
        boolean viewModelNotLoading = false;

        // 0x7 covers loading, view model and full invalidation, so any one of them causes loading
        // to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-points observation slot 0 at the current LiveData, or clears it when the
                    // view model is null, so a replaced view model stops feeding old values.
                    updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox maps a null Boolean to false, so notLoading is true when loading is
                // false or has no value yet; for example, value null gives notLoading true.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }

                    // read !safeUnbox(viewModel.loading.getValue())
                    viewModelNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue));
        }
        // The spacing depends only on a dimension resource, so it is applied on full invalidation
        // (bit 0x4) and not on every loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            be.pelvitra.application.opening.ViewExtensionsKt.setTopVerticalItemSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.brand_page_margin_top));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // showHide gets notLoading for the recycler, while the included layout receives the
            // raw Boolean, which may be null.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.recyclerView, viewModelNotLoading);
            this.mboundView01.setLoading(viewModelLoadingValue);
        }
        // Runs the included loading layout's pending bindings after this layout's own, in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
