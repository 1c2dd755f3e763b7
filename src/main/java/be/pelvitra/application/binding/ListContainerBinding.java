/*
 * Binds a frame layout to a SettingsViewModel's lotterySections LiveData; the layout holds an
 * included loading layout, exposed as header, and a recycler view. The view model and the LiveData
 * each have an observation slot whose changes set dirty bits. executeBindings reads the current
 * list and uses one null check to drive both views: header loading while the list is null, and the
 * opposite flag to showHide for the recycler. The included binding shares invalidation, pending
 * state and lifecycle owner with this one, and it is executed at the end of each pass.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class ListContainerBinding extends ListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes list_loading_layout_fading at slot 2; no views have ids without
        // expressions, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"list_loading_layout_fading"},
            new int[] {2},
            new int[] {R.layout.list_loading_layout_fading});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 view model, 0x2 lotterySections LiveData, 0x4 header binding, 0x8 full
     * invalidation; -1 sets all of them for the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 frame root, 1 recycler, 2 included header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 view model, 1 lotterySections, 2 header, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 3
            , (be.pelvitra.application.binding.LoadingLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the header binding route its rebind requests through this one.
        setContainedBinding(this.header);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the update mask 0xb, so a full invalidation recomputes the list
                // state.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included header as well, so its views are rebound on the same refresh.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setViewModel((be.pelvitra.application.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.settings.SettingsViewModel viewModel) {
        // Slot 0 now observes the new view model; a whole-object change there sets bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((be.pelvitra.application.settings.SettingsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLotterySections((androidx.lifecycle.LiveData<java.util.List<be.pelvitra.application.mvvm.recycler.RecyclerItem>>) object, fieldId);
            case 2 :
                return onChangeHeader((be.pelvitra.application.binding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(be.pelvitra.application.settings.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLotterySections(androidx.lifecycle.LiveData<java.util.List<be.pelvitra.application.mvvm.recycler.RecyclerItem>> ViewModelLotterySections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not part of the 0xb mask, so a header change alone reapplies nothing here; the
     * header's own pass still runs through executeBindingsOn.
     */
    private boolean onChangeHeader(be.pelvitra.application.binding.LoadingLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.settings.SettingsViewModel viewModel = this.viewModel;
        java.util.List<be.pelvitra.application.mvvm.recycler.RecyclerItem> viewModelLotterySectionsValue = null;
        androidx.lifecycle.LiveData<java.util.List<be.pelvitra.application.mvvm.recycler.RecyclerItem>> viewModelLotterySections = null;
        boolean viewModelLotterySectionsValueNull = false;
        boolean viewModelLotterySectionsValueNotNull = false;

        // 0xb = 0x1 | 0x2 | 0x8: a new view model, a changed list or a full invalidation causes
        // the list to be re-read.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lotterySections
                        viewModelLotterySections = viewModel.getLotterySections();
                    }
                    // Moves slot 1 to the current LiveData, or clears it when there is no view
                    // model, so updates from a replaced view model stop arriving.
                    updateLiveDataRegistration(1, viewModelLotterySections);

                // The null and not-null flags are exact opposites; for example, an empty list is
                // non-null and gives loading false, while no view model or no value yet gives
                // loading true.
                if (viewModelLotterySections != null) {
                    // read viewModel.lotterySections.getValue()
                    viewModelLotterySectionsValue = viewModelLotterySections.getValue();
                }


                    // read viewModel.lotterySections.getValue() == null
                    viewModelLotterySectionsValueNull = (viewModelLotterySectionsValue) == (null);
                    // read viewModel.lotterySections.getValue() != null
                    viewModelLotterySectionsValueNotNull = (viewModelLotterySectionsValue) != (null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // header.setLoading gets true only while the list is null; showHide for the recycler
            // gets the opposite.
            this.header.setLoading(viewModelLotterySectionsValueNull);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.recyclerView, viewModelLotterySectionsValueNotNull);
        }
        // Runs the header's own pending bindings after this pass has set its loading value.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.lotterySections
        flag 2 (0x4L): header
        flag 3 (0x8L): null
    flag mapping end*/
}
