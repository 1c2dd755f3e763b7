/*
 * Binds a ShopsListViewModel to a search field, an included open-stores layout, a tab bar and a
 * content frame. Five LiveData from the view model each have their own observable slot and dirty
 * bit; the view model has slot 1 and bit 0x2, and invalidateAll sets 0x80. executeBindings reads a
 * LiveData again when its own bit, 0x2 or 0x80 is set and pushes the value into the search field
 * or the included binding. Text typed into the search field flows back into searchText through an
 * inverse listener. The included binding is invalidated, checked, given the lifecycle owner and
 * executed together with this one.
 */
package be.pelvitra.application.binding;

import androidx.databinding.ViewDataBinding;

public class ShopsContainerBinding extends be.pelvitra.application.binding.TabsBinding {

    public ShopsContainerBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // sIncludes and sViewsWithIds come from the static block at the end of the class, so
        // mapBindings also finds the included layout at index 2 and the tab layout and frame by id
        // at indices 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShopsContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // Seven observable slots are reserved, numbered 0 to 6 as in onFieldChange.
        super(bindingComponent, root_view, 7
                , (android.widget.FrameLayout) parameters[4], (be.pelvitra.application.binding.IncludedLayoutBinding) parameters[2], (android.widget.EditText) parameters[1], (com.google.android.material.tabs.TabLayout) parameters[3]
        );
        // Linking the included binding to this one routes its rebind requests through this
        // binding, so both run in the same pass.
        setContainedBinding(this.includedBinding);
        this.searchField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) parameters[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x80 is in every mask below and also gates the one-time
                // text watcher setup.
                mDirtyFlags = 0x80L;
        }
        // A full refresh also covers the included layout, which resets its own flags through its
        // own invalidateAll.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding runs it
        // at the end of executeBindings.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots as registered in executeBindings are 0 searchPlaceholder, 1 the view model, 3
        // searchText, 4 openLabel, 5 storesLabel and 6 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeShopsModelStoreName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopsModel((be.pelvitra.application.permission.receipt.ShopsListViewModel) object, fieldId);
            case 2 :
                return onChangeOpenStores((be.pelvitra.application.binding.IncludedLayoutBinding) object, fieldId);
            case 3 :
                return onChangeShopsModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShopsModelHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShopsModelOpenFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShopsModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopsModelStoreName(androidx.lifecycle.LiveData<java.lang.String> ShopsModelStoreName, int fieldId) {
        // Each handler ORs its own bit only for field id 0; for slot 0 that bit is 0x1, which the
        // 0x83 mask reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopsModel(be.pelvitra.application.permission.receipt.ShopsListViewModel ShopsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenStores(be.pelvitra.application.binding.IncludedLayoutBinding OpenStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopsModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ShopsModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopsModelHintText(androidx.lifecycle.LiveData<java.lang.String> ShopsModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopsModelOpenFlag(androidx.lifecycle.LiveData<java.lang.String> ShopsModelOpenFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopsModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShopsModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 111 is the only variable; other ids return false.
        if (111 == variableId) {
            setShopsModel((be.pelvitra.application.permission.receipt.ShopsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopsModel(@androidx.annotation.Nullable be.pelvitra.application.permission.receipt.ShopsListViewModel ShopsModel) {
        // Slot 1 watches the view model itself; a field id 0 notification sets 0x2, which every
        // mask contains, so all five LiveData are fetched again.
        updateRegistration(1, ShopsModel);
        this.viewModel = ShopsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> shopsModelHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> shopsModelStoresLabel = null;
        java.lang.String tabsModelTabsLabelForHintText = null;
        java.lang.String shopsModelOpenLabelLiveDataValueString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> shopsModelEnabled = null;
        be.pelvitra.application.permission.receipt.ShopsListViewModel shopsModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopsModelSearchText = null;
        boolean shopsModelEnabledLiveDataValueViewModelEmpty = false;
        java.lang.String shopsModelSearchTextLiveDataValueString = null;
        java.lang.String shopsModelStoresLabelLiveDataValueString = null;
        java.lang.Boolean shopsModelEnabledLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> shopsModelOpenLabel = null;

        // Mask 0x83 is the slot 0 bit 0x1, the view model bit 0x2 and full refresh 0x80. For
        // example, typing sets only 0x8 through searchText, so the 0x8a block runs, and because
        // 0x8 & 0x83 is 0 the hint is left alone.
        if ((dirtyFlags & 0x83L) != 0) {



                if (shopsModel != null) {
                    // read ShopsModel.searchPlaceholder
                    shopsModelHintText = shopsModel.getSearchPlaceholder();
                }
                // Registers even a null reference, which drops the observer on the placeholder
                // LiveData of a previous view model.
                updateLiveDataRegistration(0, shopsModelHintText);


                if (shopsModelHintText != null) {
                    // read ShopsModel.searchPlaceholder.getValue()
                    tabsModelTabsLabelForHintText = shopsModelHintText.getValue();
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {



                if (shopsModel != null) {
                    // read ShopsModel.searchText
                    shopsModelSearchText = shopsModel.getSearchText();
                }
                updateLiveDataRegistration(3, shopsModelSearchText);


                if (shopsModelSearchText != null) {
                    // read ShopsModel.searchText.getValue()
                    shopsModelSearchTextLiveDataValueString = (java.lang.String) shopsModelSearchText.getValue();
                }
        }
        if ((dirtyFlags & 0x92L) != 0) {



                if (shopsModel != null) {
                    // read ShopsModel.openLabel
                    shopsModelOpenLabel = shopsModel.getOpenLabel();
                }
                updateLiveDataRegistration(4, shopsModelOpenLabel);


                if (shopsModelOpenLabel != null) {
                    // read ShopsModel.openLabel.getValue()
                    shopsModelOpenLabelLiveDataValueString = shopsModelOpenLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {



                if (shopsModel != null) {
                    // read ShopsModel.storesLabel
                    shopsModelStoresLabel = shopsModel.getStoresLabel();
                }
                updateLiveDataRegistration(5, shopsModelStoresLabel);


                if (shopsModelStoresLabel != null) {
                    // read ShopsModel.storesLabel.getValue()
                    shopsModelStoresLabelLiveDataValueString = shopsModelStoresLabel.getValue();
                }
        }
        // For the loading flag, a null view model, a null LiveData or a null value all unbox to
        // false through safeUnbox.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (shopsModel != null) {
                    // read ShopsModel.loading
                    shopsModelEnabled = shopsModel.getLoading();
                }
                updateLiveDataRegistration(6, shopsModelEnabled);


                if (shopsModelEnabled != null) {
                    // read ShopsModel.loading.getValue()
                    shopsModelEnabledLiveDataValue = (java.lang.Boolean) shopsModelEnabled.getValue();
                }


                // read ViewDataBinding.safeUnbox(ShopsModel.loading.getValue())
                shopsModelEnabledLiveDataValueViewModelEmpty = ViewDataBinding.safeUnbox(shopsModelEnabledLiveDataValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The included binding gets the boxed value, which may be null, while
            // makeVisibleInvisible gets the unboxed one.
            this.includedBinding.setEnabled(shopsModelEnabledLiveDataValue);
            be.pelvitra.application.opening.ViewExtensionsKt2.makeVisibleInvisible(this.searchField, shopsModelEnabledLiveDataValueViewModelEmpty);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The open and stores labels go into the included binding's variables, which are
            // applied when executeBindingsOn runs at the end.
            this.includedBinding.setFirstText(shopsModelOpenLabelLiveDataValueString);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.includedBinding.setSecondText(shopsModelStoresLabelLiveDataValueString);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.searchField.setHint(tabsModelTabsLabelForHintText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The library setText adapter skips the write when the content equals what the field
            // already shows, so echoing typed text back from searchText does not start the watcher
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, shopsModelSearchTextLiveDataValueString);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached once, on the full-refresh pass after construction; after
            // that every text change calls searchTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null
            , searchTextListener);
        }
        // Runs the included binding's pending work in this same pass, after its variables were set
        // above.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // Writes the edited search text back into ShopsModel.searchText
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener(){
        // Runs on each text change of searchField. If the view model or its searchText is null,
        // the typed text is dropped; otherwise setValue stores it, which notifies slot 3, sets 0x8
        // and schedules a rebind that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of ShopsModel.searchText().getValue()
            java.lang.String searchTextLiveDataValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            // ShopsModel != null
            boolean shopsModelJavaLangObjectNull = false;
            // ShopsModel.searchText() != null
            boolean shopsModelSearchTextJavaLangObjectNull = false;
            // ShopsModel.searchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> shopsModelSearchText = null;
            // ShopsModel
            be.pelvitra.application.permission.receipt.ShopsListViewModel shopsModel = ShopsContainerBinding.this.viewModel;



            shopsModelJavaLangObjectNull = (shopsModel) != (null);
            if (shopsModelJavaLangObjectNull) {


                // getSearchText is read again on every change, so the text always goes to the
                // current view model's LiveData.
                shopsModelSearchText = shopsModel.getSearchText();

                shopsModelSearchTextJavaLangObjectNull = (shopsModelSearchText) != (null);
                if (shopsModelSearchTextJavaLangObjectNull) {




                    shopsModelSearchText.setValue(((java.lang.String) (searchTextLiveDataValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * These are declared last but set in a static block, which runs at class load and so before
     * any constructor uses them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root, at index 0, contains one include, layout_open_stores, whose binding is placed
        // at array index 2.
        sIncludes.setIncludes(0, new java.lang.String[]{"layout_open_stores"}, new int[]{2}, new int[]{be.appsolution.pelvitra.R.layout.layout_open_stores});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no binding expressions but are looked up by id, which places the tab
        // layout at index 3 and the frame at 4.
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_shops_container_tab_layout, 3);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_shops_container_frame, 4);
    }
}
