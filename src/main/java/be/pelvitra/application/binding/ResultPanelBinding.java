/*
 * Drives a panel from an InformationViewModel that exposes four LiveData strings: a message and a
 * title, each shown in a text view, and two button labels. Each LiveData has its own observable
 * slot and dirty bit: negative label 0x1, message 0x2, positive label 0x8 and title 0x10. The view
 * model itself has slot 2 and bit 0x4, and invalidateAll sets 0x20. executeBindings reads a
 * LiveData again only when its own bit, the view model bit or the full-refresh bit is set, then
 * writes that view's text and, for the buttons and the title, a visibility flag.
 */
package be.pelvitra.application.binding;

import android.text.TextUtils;

public class ResultPanelBinding extends be.pelvitra.application.binding.ButtonPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultPanelBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // There are five tagged views: index 0 is the ConstraintLayout root, 1 and 2 are the text
        // views and 3 and 4 are the buttons, which are unpacked in reverse order for the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // Five observable slots are reserved, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root_view, 5
                , (android.widget.Button) parameters[4], (android.widget.Button) parameters[3], (android.widget.TextView) parameters[2], (android.widget.TextView) parameters[1]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) parameters[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of all four masks in executeBindings
                // (0x25, 0x26, 0x2c, 0x34), so one pass rewrites every view.
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are fixed by the registration calls: 0 is the negative label, 1 the message, 2
        // the view model, 3 the positive label and 4 the title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNegativeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((be.pelvitra.application.dialog.information.InformationViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNegativeLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelNegativeLabel, int fieldId) {
        // The library reports a LiveData value change with field id 0, so this branch is the one
        // that fires on a new label value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(be.pelvitra.application.dialog.information.InformationViewModel ViewModel, int fieldId) {
        // A field id 0 notification from the view model sets bit 0x4, which every mask contains,
        // so all four LiveData references are fetched and read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelPositiveLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 54 is the only variable; other ids return false.
        if (54 == variableId) {
            setViewModel((be.pelvitra.application.dialog.information.InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable be.pelvitra.application.dialog.information.InformationViewModel ViewModel) {
        // Observing the view model itself, in slot 2, lets a whole-object notification make every
        // LiveData be fetched again.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelNegativeLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPositiveLabel = null;
        java.lang.String viewModelPositiveLabelLiveDataValueViewModel = null;
        java.lang.String viewModelTitleLiveDataValueViewModel = null;
        boolean viewModelPositiveLabelLiveDataEmptyViewModel = false;
        be.pelvitra.application.dialog.information.InformationViewModel ViewModel = viewModel;
        java.lang.String viewModelNegativeLabelLiveDataValueViewModel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        boolean viewModelTitleLiveDataEmptyViewModel = false;
        java.lang.String viewModelMessageLiveDataValueViewModel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelNegativeLabelLiveDataEmptyViewModel = false;

        // Mask 0x25 is the negative label (0x1), the view model (0x4) and full refresh (0x20). For
        // example, a new negative label value sets only 0x1, so this block and its view update
        // run, while the message, positive and title blocks are skipped because 0x1 & 0x26, 0x1 &
        // 0x2c and 0x1 & 0x34 are all 0.
        if ((dirtyFlags & 0x25L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.negativeLabel
                    viewModelNegativeLabel = ViewModel.getNegativeLabel();
                }
                // Runs even when the view model is null: registering null in slot 0 drops the
                // observer on any earlier LiveData, and a new LiveData is observed from now on.
                updateLiveDataRegistration(0, viewModelNegativeLabel);


                if (viewModelNegativeLabel != null) {
                    // read ViewModel.negativeLabel.getValue()
                    viewModelNegativeLabelLiveDataValueViewModel = viewModelNegativeLabel.getValue();
                }


                // True only for a non-empty label; a null view model, a null LiveData, or a null
                // or empty value all give false, and that flag goes to showHide for the button.
                viewModelNegativeLabelLiveDataEmptyViewModel = !TextUtils.isEmpty(viewModelNegativeLabelLiveDataValueViewModel);
        }
        if ((dirtyFlags & 0x26L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.message
                    viewModelMessage = ViewModel.getMessage();
                }
                // This is the same slot swap as for the negative label, but the message only sets
                // text and has no visibility flag.
                updateLiveDataRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read ViewModel.message.getValue()
                    viewModelMessageLiveDataValueViewModel = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.positiveLabel
                    viewModelPositiveLabel = ViewModel.getPositiveLabel();
                }
                updateLiveDataRegistration(3, viewModelPositiveLabel);


                if (viewModelPositiveLabel != null) {
                    // read ViewModel.positiveLabel.getValue()
                    viewModelPositiveLabelLiveDataValueViewModel = viewModelPositiveLabel.getValue();
                }


                // Uses the same rule as the negative label: only a non-empty value gives true.
                viewModelPositiveLabelLiveDataEmptyViewModel = !TextUtils.isEmpty(viewModelPositiveLabelLiveDataValueViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleLiveDataValueViewModel = viewModelTitle.getValue();
                }


                // The title gets the same non-empty test, and the result feeds showHide for
                // secondText.
                viewModelTitleLiveDataEmptyViewModel = !TextUtils.isEmpty(viewModelTitleLiveDataValueViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Text and visibility both come from the same snapshot of the LiveData value taken
            // above.
            be.pelvitra.application.opening.TextViewExtensionsKt.setEmojiText(this.firstButton, viewModelNegativeLabelLiveDataValueViewModel);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.firstButton, viewModelNegativeLabelLiveDataEmptyViewModel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            be.pelvitra.application.opening.TextViewExtensionsKt.setEmojiText(this.secondButton, viewModelPositiveLabelLiveDataValueViewModel);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.secondButton, viewModelPositiveLabelLiveDataEmptyViewModel);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The message goes through the library setText adapter, while the buttons and the
            // title use setEmojiText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelMessageLiveDataValueViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            be.pelvitra.application.opening.TextViewExtensionsKt.setEmojiText(this.secondText, viewModelTitleLiveDataValueViewModel);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.secondText, viewModelTitleLiveDataEmptyViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
