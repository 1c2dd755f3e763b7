/*
 * Switches a text view against an included loading layout, depending on whether
 * SettingsViewModel's settingLookup LiveData holds a value. setViewModel observes the view model
 * as local field 2, and each pass re-registers settingLookup as field 1. Changes in the included
 * row arrive as field 0. Observation callbacks only set dirty bits. executeBindings turns bits
 * 0x2, 0x4 and 0x8 into one null test that feeds both views, then runs the included binding's
 * pending work. The lifecycle owner, pending state and invalidation are all forwarded to the
 * included row so it stays in step.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.settings.SettingsViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import app.settings2.RichText;

public class LoadingListBinding extends TextIncludeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    static {
        // The view at binding index 1 includes list_loading_layout_fading, whose binding lands at
        // index 3 and is later cast to LoadingLayoutBinding.
        includes.setIncludes(1
            , new String[] {"list_loading_layout_fading"}
            , new int[] {3}
            , new int[] {R.layout.list_loading_layout_fading});
        viewsWithIds = null;
    }
    private final FrameLayout frameLayout;
    private final ScrollView scrollView;
    /**
     * Bit 0x1 means the included row changed, 0x2 settingLookup changed, 0x4 the view model
     * changed and 0x8 a full invalidation. The initial -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included layout still has unapplied changes.
        if (mIncludedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Also invalidating the included row keeps a full refresh from leaving it stale.
        mIncludedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // LiveData registered inside the included binding is observed only once it has an owner,
        // so the owner must be passed down.
        mIncludedRow.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingsViewModel viewModel){
        // Observes the new view model under local field 2 and drops the old registration, so
        // onChangeViewModel fires for its notifications.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingItem((LoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLiveData((LiveData<RichText>) object, fieldId);
            case 2 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingItem(LoadingLayoutBinding LoadingItem, int fieldId) {
        // Field id 0 is the whole-object change. The three handlers here ignore every other
        // property id and return false for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(LiveData<RichText> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (LoadingLayoutBinding) bindings[3]
            );
        this.mTextView.setTag(null);
        // Links the included binding to this one so its rebind requests go through the parent.
        setContainedBinding(mIncludedRow);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataGetValueeisLoading = false;
        boolean androidxLifecycleLiveDataGetValueeisLoading1 = false;
        SettingsViewModel viewModel = mViewModel;
        RichText androidxLifecycleLiveDataGetValue2 = null;
        LiveData<RichText> viewModelSettingLookup = null;

        // 0xe is 0x2 | 0x4 | 0x8. Bit 0x1 is excluded, so a change in the included row alone skips
        // this recomputation and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                        // read viewModel.settingLookup
                        viewModelSettingLookup = viewModel.getSettingLookup();
                }
                // Re-registering on every pass moves the observer onto a replaced LiveData. It
                // also removes the observer when the view model or its LiveData is null.
                updateLiveDataRegistration(1, viewModelSettingLookup);

                if (viewModelSettingLookup != null) {
                        // read viewModel.settingLookup.getValue()
                        androidxLifecycleLiveDataGetValue2 = viewModelSettingLookup.getValue();
                }

                // read (viewModel.settingLookup.getValue()) == (null)
                androidxLifecycleLiveDataGetValueeisLoading1 = (androidxLifecycleLiveDataGetValue2) == (null);
                // read !((viewModel.settingLookup.getValue()) == (null))
                androidxLifecycleLiveDataGetValueeisLoading = !androidxLifecycleLiveDataGetValueeisLoading1;
        }
        // Example: before settingLookup emits, getValue() is null, so mTextView gets
        // showHide(false) and the included row gets setLoading(true). Once a RichText arrives,
        // both flip.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt2.showHide(this.mTextView, androidxLifecycleLiveDataGetValueeisLoading);
            this.mIncludedRow.setLoading(androidxLifecycleLiveDataGetValueeisLoading1);
        }
        // Runs after setLoading so the included row applies the new loading state within this same
        // pass.
        executeBindingsOn(mIncludedRow);
    }
}
