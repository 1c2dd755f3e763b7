/*
 * Binds one row of a language list: a title with the display name, a value view and an icon, whose
 * visibility follows the item's flags. The LanguageItem is observed, and its dirty bits pick which
 * views are refreshed. The selection listener is read only on click. A click on the row passes the
 * item's model to onLanguageSelected when both listener and item are set.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.appsolution.pelvitra.R;

public class RowLanguageViewHolderBinding extends ImageRowBinding implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider has no binding expression but needs a slot, 4, so it can be handed to the
        // parent binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_language_view_holder_divider, 4);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public RowLanguageViewHolderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 value view, 2 title view, 3 icon, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowLanguageViewHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent constructor: icon, divider, root layout, title
        // view, value view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new be.pelvitra.application.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-bind flag; the only bit that attaches the row click listener.
                mDirtyFlags = 0x8L;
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
        // Id 100 sets the item and id 97 the selection listener; other ids return false.
        if (100 == variableId) {
            setLanguageItem((be.pelvitra.application.draw.result.LanguageItem) variable);
        }
        else if (97 == variableId) {
            setLanguageSelector((be.pelvitra.application.draw.result.LanguageSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguageItem(@Nullable be.pelvitra.application.draw.result.LanguageItem languageItem) {
        // Observes the item as local field 0, replacing any earlier one, so its changes reach
        // onFieldChange.
        updateRegistration(0, languageItem);
        // The item is kept in the inherited field named presenter, and the listener below in
        // viewModel; the click and binding code read them under those names.
        this.presenter = languageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setLanguageSelector(@Nullable be.pelvitra.application.draw.result.LanguageSelectionListener languageSelector) {
        // The listener is not observed, and 0x2 matches no mask in executeBindings, so setting it
        // refreshes no view.
        this.viewModel = languageSelector;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((be.pelvitra.application.draw.result.LanguageItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(be.pelvitra.application.draw.result.LanguageItem ViewModel, int fieldId) {
        // Field id 0 means the whole item changed (0x1). Field id 115 sets only 0x4, so just the
        // value view's visibility is re-evaluated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both fields are copied to locals first, so a setter running at the same moment cannot null
     * them between check and use.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            be.pelvitra.application.mvvm.BaseObservableModel mPresenter = this.presenter;
            be.pelvitra.application.draw.result.LanguageSelectionListener mViewModel = this.viewModel;
        boolean presenterJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull = false;



        // Nothing happens unless both the listener and the item are set; the item's model must be
        // a Language for the cast to succeed.
        presenterJavaLangObjectNull = (mViewModel) != (null);
        if (presenterJavaLangObjectNull) {
            viewModelJavaLangObjectNull = (mPresenter) != (null);
            if (viewModelJavaLangObjectNull) {



                mViewModel.onLanguageSelected(((be.pelvitra.application.draw.result.Language) mPresenter.getModel()));
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so changes during this pass set
        // fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageItemDisplayName = null;
        be.pelvitra.application.draw.result.LanguageItem languageItem = this.presenter;
        boolean languageItemLanguageSelected = false;
        boolean languageItemChecked = false;

        // 0xd covers item (0x1), checked (0x4) and full bind (0x8); 0x2 alone does nothing here.
        if ((dirtyFlags & 0xdL) != 0) {


            // Display name and languageSelected change only with the item or on a full bind, so a
            // checked-only change (0x4 & 0x9 = 0) skips them.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (languageItem != null) {
                        // read languageItem.displayName
                        languageItemDisplayName = languageItem.getDisplayName();
                        // read languageItem.languageSelected
                        languageItemLanguageSelected = languageItem.isLanguageSelected();
                    }
            }
            // A null item leaves checked false, which hides the value view.
            if (languageItem != null) {
                // read languageItem.checked
                languageItemChecked = languageItem.isChecked();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The icon's visibility follows languageSelected, and the title shows the display
            // name.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.icon, languageItemLanguageSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, languageItemDisplayName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on the full bind.
            this.rootLayout.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a notification for field 115 sets 0x4; only this visibility update runs,
            // and the icon and title are left as they are.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.valueView, languageItemChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageItem
        flag 1 (0x2L): languageSelector
        flag 2 (0x4L): languageItem.checked
        flag 3 (0x8L): null
    flag mapping end*/
}
