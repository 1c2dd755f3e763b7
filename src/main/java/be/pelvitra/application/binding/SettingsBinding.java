/*
 * Binds three included row layouts to a ContactUsViewModel. The model exposes three LiveData
 * sources: getHeader(), getAskQuestionRow() and getCallUsRow(). executeBindings observes each
 * LiveData and also the value it currently holds, then passes those values to footer.setViewModel,
 * firstItem.setCardModel and secondItem.setCardModel. Each observed object has a local field id
 * whose handler sets one dirty bit. Each of the three branches has a mask naming the bits that
 * affect it, so a change in one source rebinds only its own row. The included bindings are flushed
 * at the end of every pass.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends DualRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root LinearLayout, includes a row_setting_header in slot 1 and two
        // row_contact_us layouts in slots 2 and 3.
        includes.setIncludes(0, new String[]{"row_setting_header", "row_contact_us", "row_contact_us"}, new int[]{1, 2, 3}, new int[]{be.appsolution.pelvitra.R.layout.row_setting_header, be.appsolution.pelvitra.R.layout.row_contact_us, be.appsolution.pelvitra.R.layout.row_contact_us});
        viewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Pending-change bits; the bit set by invalidateAll() rebinds everything
    private long dirtyFlags = -1L;

    public SettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local field ids that onFieldChange dispatches on; setViewModel and
        // executeBindings register ids 1 to 6 and 9.
        super(bindingComponent, root, 10
                , (be.pelvitra.application.binding.ResultCardBinding) bindings[2]
                , (be.pelvitra.application.binding.ResultCardBinding) bindings[3]
                , (be.pelvitra.application.binding.SettingItemBaseBinding) bindings[1]
        );
        // Registers each included binding as a child of this one; invalidateAll,
        // hasPendingBindings and setLifecycleOwner also cover all three.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.footer);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onSettingsChanged(be.pelvitra.application.contactus.ContactUsViewModel Settings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 is in all three masks (0x40e, 0x464 and 0x614), so a view-model
                    // change refreshes every row.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRowHeaderChanged(be.pelvitra.application.binding.ResultCardBinding RowHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContactChanged(androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem> Contact, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x40 comes from the ask-question LiveData at id 6 and appears only in
                    // mask 0x464.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSettingItemChanged(be.pelvitra.application.contactus.ContactUsRowItem SettingItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x20 comes from the ask-question row value at id 5, which also falls
                    // only under 0x464.
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderChanged(be.pelvitra.application.binding.ResultCardBinding Header, int fieldId) {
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

    private boolean onContactLiveDataChanged(androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem> ContactLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x200 comes from the call-us LiveData at id 9 and appears only in mask
                    // 0x614.
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSettingLiveDataChanged(be.pelvitra.application.contactus.ContactUsRowItem SettingLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 comes from the call-us row value at id 4, which also falls only
                    // under 0x614.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRowContactChanged(be.pelvitra.application.binding.SettingItemBaseBinding RowContact, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContactItemsChanged(androidx.lifecycle.LiveData<be.pelvitra.application.ui.settings.overview.SettingsHeaderRow> ContactItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 comes from the header LiveData at id 3 and appears only in 0x40e.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContactItemChanged(be.pelvitra.application.ui.settings.overview.SettingsHeaderRow ContactItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 comes from the header row value at id 1 and appears only in 0x40e.
                    dirtyFlags |= 0x2L;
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
        // Dirty state in any of the three children also counts as pending.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in all three masks, so every branch re-reads its source; the children are
            // invalidated as well.
            dirtyFlags = 0x400L;
        }
        this.footer.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the handler by registration slot, and the object is cast to the
        // type registered in that slot; in each handler only field id 0 sets a bit.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((be.pelvitra.application.binding.ResultCardBinding) object, fieldId);
            case 1:
                return onContactItemChanged((be.pelvitra.application.ui.settings.overview.SettingsHeaderRow) object, fieldId);
            case 2:
                return onSettingsChanged((be.pelvitra.application.contactus.ContactUsViewModel) object, fieldId);
            case 3:
                return onContactItemsChanged((androidx.lifecycle.LiveData<be.pelvitra.application.ui.settings.overview.SettingsHeaderRow>) object, fieldId);
            case 4:
                return onSettingLiveDataChanged((be.pelvitra.application.contactus.ContactUsRowItem) object, fieldId);
            case 5:
                return onSettingItemChanged((be.pelvitra.application.contactus.ContactUsRowItem) object, fieldId);
            case 6:
                return onContactChanged((androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem>) object, fieldId);
            case 7:
                return onRowHeaderChanged((be.pelvitra.application.binding.ResultCardBinding) object, fieldId);
            case 8:
                return onRowContactChanged((be.pelvitra.application.binding.SettingItemBaseBinding) object, fieldId);
            case 9:
                return onContactLiveDataChanged((androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        // Forwarded so that LiveData observed inside the children use the same lifecycle owner.
        super.setLifecycleOwner(LifecycleOwner);
        this.footer.setLifecycleOwner(LifecycleOwner);
        this.firstItem.setLifecycleOwner(LifecycleOwner);
        this.secondItem.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((be.pelvitra.application.contactus.ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.contactus.ContactUsViewModel ViewModel) {
        // Registers the model at id 2 so its change notifications reach onSettingsChanged; passing
        // null clears that observation.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive mid-pass set bits for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<be.pelvitra.application.ui.settings.overview.SettingsHeaderRow> ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems = null;
        androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem> ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow = null;
        androidx.lifecycle.LiveData<be.pelvitra.application.contactus.ContactUsRowItem> ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow = null;
        // Holds the current value of getAskQuestionRow(), later passed to firstItem; the next
        // variable holds the getCallUsRow() value for secondItem.
        be.pelvitra.application.contactus.ContactUsRowItem ViewModelGetCallUsRowviewModelgetAskQuestionRow = null;
        be.pelvitra.application.contactus.ContactUsRowItem ViewModelGetCallUsRowviewModelgetCallUsRow = null;
        be.pelvitra.application.contactus.ContactUsViewModel ViewModel = viewModel;
        be.pelvitra.application.ui.settings.overview.SettingsHeaderRow ViewModelGetHeaderitemsItemsJavaLangObjectNull = null;

        // read viewModel.getHeaderitems().getValue()
        if ((dirtyFlags & 0x40eL) != 0) {


                // read viewModel.getHeaderitems()
                ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems = null;
                // Reached when mask 0x40e meets a set bit: full rebind 0x400, header LiveData 0x8,
                // view model 0x4 or header row value 0x2. With a null view model the LiveData
                // stays null.
                if (ViewModel != null) {
                    // read viewModel.getHeaderitems()
                    ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems = ViewModel.getHeader();
                }

            // Observes the header LiveData; passing null drops any earlier observer, so replacing
            // the view model stops updates from the old LiveData.
            updateLiveDataRegistration(3, ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems);

            if (ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems != null) {
                // read viewModel.getHeaderitems().getValue()
                ViewModelGetHeaderitemsItemsJavaLangObjectNull = ViewModelGetHeaderitemsItemsJavaLangObjectNullviewModelgetHeaderitems.getValue();
            }
            // Observes the row value itself, so property changes inside it mark bit 0x2; a new
            // value replaces the old registration.
            updateRegistration(1, ViewModelGetHeaderitemsItemsJavaLangObjectNull);
        }
        // read viewModel.getAskQuestionRow().getValue()
        if ((dirtyFlags & 0x464L) != 0) {


                // read viewModel.getAskQuestionRow()
                ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow = null;
                // Mask 0x464 covers full rebind 0x400, ask-question LiveData 0x40, ask-question
                // value 0x20 and view model 0x4.
                if (ViewModel != null) {
                    // read viewModel.getAskQuestionRow()
                    ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow = ViewModel.getAskQuestionRow();
                }

            // Id 6 tracks the ask-question LiveData, and its emissions set bit 0x40.
            updateLiveDataRegistration(6, ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow);

                if (ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow != null) {
                    // read viewModel.getAskQuestionRow().getValue()
                    ViewModelGetCallUsRowviewModelgetAskQuestionRow = ViewModelGetAskQuestionRowJavaLangObjectNullviewModelgetAskQuestionRow.getValue();
                }
            // Id 5 tracks the row value, so its property changes set 0x20 and rebind firstItem.
            updateRegistration(5, ViewModelGetCallUsRowviewModelgetAskQuestionRow);
        }
        // read viewModel.getCallUsRow().getValue()
        if ((dirtyFlags & 0x614L) != 0) {


                // read viewModel.getCallUsRow()
                ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow = null;
                // Mask 0x614 covers full rebind 0x400, call-us LiveData 0x200, call-us value 0x10
                // and view model 0x4. Example: a call-us emission sets 0x200. Then 0x200 & 0x40e
                // and 0x200 & 0x464 are both 0, while 0x200 & 0x614 is 0x200, so only this branch
                // and secondItem run.
                if (ViewModel != null) {
                    // read viewModel.getCallUsRow()
                    ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow = ViewModel.getCallUsRow();
                }

            updateLiveDataRegistration(9, ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow);

                if (ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow != null) {
                    // read viewModel.getCallUsRow().getValue()
                    ViewModelGetCallUsRowviewModelgetCallUsRow = ViewModelGetCallUsRowJavaLangObjectNullviewModelgetCallUsRow.getValue();
                }
            // Id 4 tracks the call-us row value and feeds bit 0x10.
            updateRegistration(4, ViewModelGetCallUsRowviewModelgetCallUsRow);
        }

        // Each setter reuses the mask of the read above it, so a child only gets a value that was
        // just read; a null value is passed through as it is.
        if ((dirtyFlags & 0x464L) != 0) {
            this.firstItem.setCardModel(ViewModelGetCallUsRowviewModelgetAskQuestionRow);
        }
        if ((dirtyFlags & 0x614L) != 0) {
            this.secondItem.setCardModel(ViewModelGetCallUsRowviewModelgetCallUsRow);
        }
        if ((dirtyFlags & 0x40eL) != 0) {
            this.footer.setViewModel(ViewModelGetHeaderitemsItemsJavaLangObjectNull);
        }
        // The children are flushed on every pass, whatever the flags, so values handed to them
        // above reach their views in this same pass.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }
}
