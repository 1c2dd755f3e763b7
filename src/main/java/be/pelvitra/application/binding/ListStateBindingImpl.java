/*
 * Keeps the list, empty-state and loading views in step with a SettingsViewModel. Setting the
 * model, or a change in any of its four LiveData values, sets a bit in mDirtyFlags: screen state,
 * no-messages title, body and button title. executeBindings later takes and clears those bits
 * under the lock, rereads only the values whose bits are set, and pushes them to the empty-state
 * layout, the RecyclerView and the loading layout. The screen state switches on at most one of the
 * three, and the included bindings then run their own bindings after this one.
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
import be.pelvitra.application.settings.SettingsViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class ListStateBindingImpl extends ListStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(4);
        // Declares the two included layouts, no_items_layout and list_loading_layout_fading, under
        // root view index 0, stored at binding indices 2 and 3.
        sIncludes.setIncludes(0, new String[] {"no_items_layout", "list_loading_layout_fading"},
                new int[] {2, 3}, new int[] {R.layout.no_items_layout,
                        R.layout.list_loading_layout_fading});
        // Null because no view is looked up by id; mapBindings finds the views through their tags
        // and the include entries.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 state, 0x2 button title, 0x4 view model, 0x8 loading layout, 0x10 title, 0x20
     * empty-state layout, 0x40 body, 0x80 full refresh. It starts with every bit set, and the
     * constructor narrows it to 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListStateBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // mapBindings fills an array of four: index 0 holds the root FrameLayout, 1 the
        // RecyclerView, and 2 and 3 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListStateBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Seven listener slots, 0 to 6, one for each case handled in onFieldChange.
        super(bindingComponent, root, 7
                , (FrameLayout) bindings[0]
                , (ButtonLabelsBinding) bindings[2]
                , (RecyclerView) bindings[1]
                , (LoadingLayoutBinding) bindings[3]
        );
        // Clears the tags that mapBindings relied on, and registers both included bindings as
        // contained bindings of this one; setRootTag then tags the root with this binding.
        this.root.setTag(null);
        setContainedBinding(this.noItemsLayout);
        this.recyclerView.setTag(null);
        setContainedBinding(this.listLoadingLayout);
        setRootTag(root);
        // A full invalidation at creation makes the first pass push the initial values; with no
        // model set, all three state flags come out false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask checked in executeBindings
            mDirtyFlags = 0x80L;
        }
        // Marks the included bindings dirty as well, so a full refresh also reruns their bindings.
        noItemsLayout.invalidateAll();
        listLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means any dirty bit here or in either included binding; the checks run
            // in that order and stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noItemsLayout.hasPendingBindings()) {
            return true;
        }
        if (listLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed inside the included layouts follows the same
        // lifecycle.
        noItemsLayout.setLifecycleOwner(lifecycleOwner);
        listLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 74 is accepted and sent to setViewModel; any other id returns false,
        // telling the caller it was not applied.
        if (74 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // Sends each listener slot to its handler; an unknown slot returns false, meaning nothing
        // was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<SettingsViewModel.ScreenState>) object, fieldId);
            case 1:
                return onChangeViewModelButtonTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
            case 3:
                return onChangeListLoadingLayout((LoadingLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeNoItemsLayout((ButtonLabelsBinding) object, fieldId);
            case 6:
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListLoadingLayout(
            LoadingLayoutBinding listLoadingLayout, int fieldId) {
        // Only fieldId 0 counts. The bit it sets, 0x8, is in no mask tested by executeBindings, so
        // this change rereads no model value; the pass only reaches executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBody(
            androidx.lifecycle.MutableLiveData<String> ViewModelBody, int fieldId) {
        // Each LiveData handler sets the one bit its reader tests. For example, a new body value
        // sets 0x40, which only mask 0xc4 contains, so only the body text is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsViewModel viewModel,
                                      int fieldId) {
        // Bit 0x4 is in all four masks, so a change to the whole model rereads every value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonTitle(
            androidx.lifecycle.MutableLiveData<String> ViewModelButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(
            androidx.lifecycle.MutableLiveData<SettingsViewModel.ScreenState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the loading layout, 0x20 falls outside every mask, so no model value is reread.
     */
    private boolean onChangeNoItemsLayout(ButtonLabelsBinding noItemsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        // Registers the model in slot 2 before storing it, so later notifications about the whole
        // model reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes executeBindings fetch every LiveData again from the new model and
            // register each one in its slot.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under id 74 and schedules executeBindings.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelNoMessagesButtonTitle = null;
        java.lang.String ViewModelNoMessagesTitle = null;
        java.lang.String ViewModelNoMessagesBody = null;
        LiveData<SettingsViewModel.ScreenState> viewModelViewState = null;
        SettingsViewModel.ScreenState viewModelViewStateInt = null;
        boolean viewModelViewStateInt0 = false;
        boolean viewModelViewStateInt1 = false;
        boolean viewModelViewStateInt2 = false;
        SettingsViewModel viewModel = mViewModel;

        // 0xd7 is the union of the four masks below: 0x85 for state, 0x86 for button title, 0x94
        // for title and 0xc4 for body. Each mask is that value's own bit plus 0x4 (model) and 0x80
        // (full refresh).
        if ((dirtyFlags & 0xd7L) != 0) {

            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Runs whether or not a model is present; with no model, slot 0 receives null.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateInt = viewModelViewState.getValue();
                }


                // At most one of the three flags is true, and a null state (no model, or no value
                // yet) leaves all three false. For example, LOADING gives false, false, true: the
                // empty state is inactive, false goes to showHide for the list, and loading is
                // switched on.
                viewModelViewStateInt0 = (viewModelViewStateInt == SettingsViewModel.ScreenState.NO_MESSAGES);
                viewModelViewStateInt1 = (viewModelViewStateInt == SettingsViewModel.ScreenState.HAS_MESSAGES);
                viewModelViewStateInt2 = (viewModelViewStateInt == SettingsViewModel.ScreenState.LOADING);
            }
            if ((dirtyFlags & 0x86L) != 0) {
                LiveData<String> viewModelNoMessagesButtonTitle = null;

                if (viewModel != null) {
                    // read viewModel.noMessagesButtonTitle
                    viewModelNoMessagesButtonTitle = viewModel.getNoMessagesButtonTitle();
                }
                updateLiveDataRegistration(1, viewModelNoMessagesButtonTitle);

                if (viewModelNoMessagesButtonTitle != null) {
                    // read viewModel.noMessagesButtonTitle.getValue()
                    ViewModelNoMessagesButtonTitle = viewModelNoMessagesButtonTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<String> viewModelNoMessagesTitle = null;

                if (viewModel != null) {
                    // read viewModel.noMessagesTitle
                    viewModelNoMessagesTitle = viewModel.getNoMessagesTitle();
                }
                updateLiveDataRegistration(4, viewModelNoMessagesTitle);


                if (viewModelNoMessagesTitle != null) {
                    // read viewModel.noMessagesTitle.getValue()
                    ViewModelNoMessagesTitle = viewModelNoMessagesTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelNoMessagesBody = null;

                if (viewModel != null) {
                    // read viewModel.noMessagesBody
                    viewModelNoMessagesBody = viewModel.getNoMessagesBody();
                }
                updateLiveDataRegistration(6, viewModelNoMessagesBody);


                if (viewModelNoMessagesBody != null) {
                    // read viewModel.noMessagesBody.getValue()
                    ViewModelNoMessagesBody = viewModelNoMessagesBody.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // Each setter runs only when its value was reread; with a null model, the empty-state
            // layout receives null texts.
            this.noItemsLayout.setFirstText(ViewModelNoMessagesBody);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.noItemsLayout.setThirdText(ViewModelNoMessagesButtonTitle);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.noItemsLayout.setSecondText(ViewModelNoMessagesTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Each included layout takes one state flag, and the list's visibility goes through
            // showHide.
            this.noItemsLayout.setActive(viewModelViewStateInt0);
            ViewExtensionsKt2.showHide(this.recyclerView, viewModelViewStateInt1);
            this.listLoadingLayout.setLoading(viewModelViewStateInt2);
        }
        // The included bindings execute after the setters above, so they bind the values just
        // pushed; this happens on every pass, even when no mask matched.
        executeBindingsOn(this.noItemsLayout);
        executeBindingsOn(this.listLoadingLayout);
    }
}
