/*
 * Keeps the views of a card-editing form in step with a CardDetailsViewModel. Twelve string
 * LiveData values from the model feed titles, hints, messages and three text fields, and three
 * listeners push typed text back into the model's MutableLiveData. Each observed source has a slot
 * number, and a change in slot n sets bit 1 << n in mDirtyFlags. The model itself is slot 7, and
 * bit 0x2000 marks a full rebind. onFieldChange and setViewModel only set bits and request a
 * rebind; executeBindings later takes and clears the bits, re-reads just the affected values and
 * writes them to views.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import be.pelvitra.application.carddetails.CardDetailsViewModel;

public class FragmentEditCardBinding extends ScreenFormBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 13 to 16 of the
     * namedComponents array; slots 0 to 12 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The warning TextView at array index 11 is the one view this class holds itself; every other
     * view goes to the superclass constructor and is reached through its fields.
     */
    @NonNull
    private final TextView warningText;
    /**
     * Two-way path for confirmEditText: on each text change it copies the view's text into the
     * model's getCardNumberValue LiveData, and the edit is dropped when no model is bound or that
     * LiveData is null. Setting the value wakes the slot 6 observer (bit 0x40), and the next pass
     * writes the same text back. TextViewBindingAdapter.setText leaves a view alone when its text
     * is unchanged, so the round trip ends there.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.getCardNumberValue()
            String emailFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(FragmentEditCardBinding.this.confirmEditText);
            // localize variables for thread safety
            // formModel.getCardNumberValue()
            MutableLiveData<String> formModelEmailInput = null;
            // formModel.getCardNumberValue() != null
            boolean formModelEmailInputJavaLangObjectNull = false;
            // formModel
            CardDetailsViewModel formModel = FragmentEditCardBinding.this.mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModelEmailInput = formModel.getCardNumberValue();
                formModelEmailInputJavaLangObjectNull = (formModelEmailInput) != (null);
                if (formModelEmailInputJavaLangObjectNull) {
                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because the watcher fires from the EditText's own text change.
                    formModelEmailInput.setValue(emailFieldandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * The same pattern for nicknameEditText, writing into getUserNameValue, which slot 11 (bit
     * 0x800) observes.
     */
    private InverseBindingListener secondEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.getUserNameValue()
            String passwordFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(FragmentEditCardBinding.this.nicknameEditText);
            // localize variables for thread safety
            // formModel.getUserNameValue()
            MutableLiveData<String> formModelPasswordInput = null;
            // formModel
            CardDetailsViewModel formModel = FragmentEditCardBinding.this.mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.getUserNameValue() != null
            boolean formModelPasswordInputJavaLangObjectNull = false;
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModelPasswordInput = formModel.getUserNameValue();
                formModelPasswordInputJavaLangObjectNull = (formModelPasswordInput) != (null);
                if (formModelPasswordInputJavaLangObjectNull) {
                    formModelPasswordInput.setValue(passwordFieldandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * The same pattern for urlEditText, writing into getUserSurnameValue, which slot 3 (bit 0x8)
     * observes.
     */
    private InverseBindingListener thirdEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.getUserSurnameValue()
            String confirmFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(FragmentEditCardBinding.this.urlEditText);
            // localize variables for thread safety
            // formModel.getUserSurnameValue()
            MutableLiveData<String> formModelConfirmInput = null;
            // formModel
            CardDetailsViewModel formModel = FragmentEditCardBinding.this.mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.getUserSurnameValue() != null
            boolean formModelConfirmInputJavaLangObjectNull = false;
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModelConfirmInput = formModel.getUserSurnameValue();
                formModelConfirmInputJavaLangObjectNull = (formModelConfirmInput) != (null);
                if (formModelConfirmInputJavaLangObjectNull) {
                    formModelConfirmInput.setValue(confirmFieldandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 are the thirteen observed slots, and 0x2000 is a full rebind. The initial
     * -1L sets every bit, but the constructor's invalidateAll replaces it with 0x2000. Every read
     * and write is done under synchronized(this), so setting a bit cannot interleave with the
     * snapshot in executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 13 to 16 lie above the thirteen observed slots, so these four views get no
        // bindings here and are only handed to the superclass.
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.card_input_container, 13);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.error_image, 14);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.correct_image, 15);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.edit_card_divider, 16);
    }

    /**
     * Finds all 17 views under the inflated root el in one pass and hands the resulting array to
     * the private constructor.
     */
    public FragmentEditCardBinding(DataBindingComponent component, View el) {
        this(component, el, ViewDataBinding.mapBindings(component, el, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 given to super is the number of observed slots (0 to 12) and must match the cases in
     * onFieldChange. The array indexes must agree with the layout or the casts throw; index 0, a
     * ScrollView, is the root.
     */
    private FragmentEditCardBinding(DataBindingComponent component, View el, Object[] namedComponents) {
        super(component, el, 13
                , (TextInputEditText) namedComponents[4]
                , (FrameLayout) namedComponents[13]
                , (TextInputLayout) namedComponents[3]
                , (TextView) namedComponents[2]
                , (TextView) namedComponents[1]
                , (ImageView) namedComponents[15]
                , (TextView) namedComponents[12]
                , (View) namedComponents[16]
                , (ScrollView) namedComponents[0]
                , (ImageView) namedComponents[14]
                , (TextInputEditText) namedComponents[7]
                , (TextInputLayout) namedComponents[6]
                , (TextView) namedComponents[5]
                , (Button) namedComponents[10]
                , (TextInputEditText) namedComponents[9]
                , (TextInputLayout) namedComponents[8]);
        // Clears the tag mapBindings used to locate each view, so the marker does not stay on the
        // view.
        this.confirmEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.formTitle.setTag(null);
        this.formSubtitle.setTag(null);
        this.messageText.setTag(null);
        this.screenFormContainer.setTag(null);
        this.warningText = (TextView) namedComponents[11];
        this.warningText.setTag(null);
        this.nicknameEditText.setTag(null);
        this.passwordLayout.setTag(null);
        this.screenFormTvTitle.setTag(null);
        this.screenFormUpdateView.setTag(null);
        this.urlEditText.setTag(null);
        this.confirmLayout.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        this.setRootTag(el);
        // Sets only bit 0x2000 and schedules the first executeBindings, which fills every view and
        // installs the three text watchers.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 7. Returning true tells the base class to schedule a
     * rebind, while any other field id is ignored. Bit 0x80 is in every value mask of
     * executeBindings, so a whole-model change re-reads all twelve LiveData sources.
     */
    private boolean onChangeViewModel(CardDetailsViewModel ViewModel, int fieldId) {
        // field id 0 (BR._all) means the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the getCardNumber LiveData: bit 0x1 refreshes only the emailLayout hint. The
     * handlers below share this shape, each with its own slot and bit.
     */
    private boolean onChangeFirstText(MutableLiveData<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getDeleteMyCard: bit 0x200 refreshes messageText.
     */
    private boolean onChangeSecondText(MutableLiveData<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getYourPersonalInfo: bit 0x2 refreshes formSubtitle.
     */
    private boolean onChangeThirdText(MutableLiveData<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, getName: bit 0x100 refreshes the passwordLayout hint.
     */
    private boolean onChangeFourthText(MutableLiveData<String> FourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getSaveChanges: bit 0x10 refreshes screenFormUpdateView.
     */
    private boolean onChangeFifthText(MutableLiveData<String> FifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, getSurname: bit 0x1000 refreshes the confirmLayout hint.
     */
    private boolean onChangeSixthText(MutableLiveData<String> SixthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getCardNumberValue: bit 0x40 refreshes confirmEditText. editTextListener also writes
     * into this LiveData.
     */
    private boolean onChangeSeventhText(MutableLiveData<String> SeventhText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, getUserNameValue: bit 0x800 refreshes nicknameEditText.
     */
    private boolean onChangeEighthText(MutableLiveData<String> EighthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getUserSurnameValue: bit 0x8 refreshes urlEditText.
     */
    private boolean onChangeNinthText(MutableLiveData<String> NinthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getIncorrectInformation: bit 0x400 refreshes warningText.
     */
    private boolean onChangeTenthText(MutableLiveData<String> TenthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getYourCardNumber: bit 0x4 refreshes formTitle.
     */
    private boolean onChangeEleventhText(MutableLiveData<String> EleventhText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getYouCanSaveOneCard: bit 0x20 refreshes screenFormTvTitle.
     */
    private boolean onChangeTwelfthText(MutableLiveData<String> TwelfthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit remains, including the constructor's 0x2000 before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags instead of OR-ing them in: 0x2000 alone is enough, because every block in
     * executeBindings tests it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        this.requestRebind();
    }

    /**
     * Routes an observer callback by slot to the handler that sets that slot's bit. The slot
     * numbers must match those passed to updateRegistration and updateLiveDataRegistration, or the
     * casts fail. An unknown slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeThirdText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeEleventhText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeNinthText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFifthText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeTwelfthText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeSeventhText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModel((CardDetailsViewModel) object, fieldId);
            case 8 :
                return onChangeFourthText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeSecondText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeTenthText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeEighthText((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeSixthText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 27 and forwards it to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable; a value of the wrong type for 27 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((CardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 7 observer to the new model (null unregisters it) and stores the model where
     * executeBindings reads it. Bit 0x80 makes the next pass re-fetch all twelve LiveData from
     * that model. With null, every bound text and hint becomes null on that pass.
     */
    public void setViewModel(@Nullable CardDetailsViewModel ViewModel) {
        this.updateRegistration(7, ViewModel);
        this.mFormModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Runs when the base class carries out a requested rebind. Each value block runs when its own
     * bit, 0x80 or 0x2000 is set. It fetches the LiveData from the model, moves that slot's
     * observer onto it and reads the current value, leaving null when the model or the LiveData is
     * null. The view updates at the end use the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one locked step, so a bit set while this method
            // runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        CardDetailsViewModel ViewModel = this.mFormModel;
        // viewModel.emailHint
        LiveData<String> ViewModelEmailHint = null;
        String ViewModelEmailHintGetValue = null;
        // viewModel.subtitle
        LiveData<String> ViewModelSubtitle = null;
        String ViewModelSubtitleGetValue = null;
        // viewModel.title
        LiveData<String> ViewModelTitle = null;
        String ViewModelTitleGetValue = null;
        // viewModel.confirmInput
        LiveData<String> ViewModelConfirmInput = null;
        String ViewModelConfirmInputGetValue = null;
        // viewModel.actionButtonText
        LiveData<String> ViewModelActionButtonText = null;
        String ViewModelActionButtonTextGetValue = null;
        // viewModel.errorMessage
        LiveData<String> ViewModelErrorMessage = null;
        String ViewModelErrorMessageGetValue = null;
        // viewModel.emailInput
        LiveData<String> ViewModelEmailInput = null;
        String ViewModelEmailInputGetValue = null;
        // viewModel.passwordHint
        LiveData<String> ViewModelPasswordHint = null;
        String ViewModelPasswordHintGetValue = null;
        // viewModel.message
        LiveData<String> ViewModelMessage = null;
        String ViewModelMessageGetValue = null;
        // viewModel.warning
        LiveData<String> ViewModelWarning = null;
        String ViewModelWarningGetValue = null;
        // viewModel.passwordInput
        LiveData<String> ViewModelPasswordInput = null;
        String ViewModelPasswordInputGetValue = null;
        // viewModel.confirmHint
        LiveData<String> ViewModelConfirmHint = null;
        String ViewModelConfirmHintGetValue = null;
        // 0x3fff covers all fourteen bits, so any pending work enters the value-reading section.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Example: a new value in getCardNumber's LiveData sets 0x1. 0x1 & 0x2081 is non-zero
            // but 0x1 & 0x2082 is zero, so only this block and the emailLayout hint update run.
            if (((dirtyFlags & 0x2081L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.emailHint
                        ViewModelEmailHint = ViewModel.getCardNumber();
                    }
                    // Called even with null, so that an observer left on a previous model's
                    // LiveData is dropped; the slot always watches the LiveData just read.
                    this.updateLiveDataRegistration(0, ViewModelEmailHint);


                if (ViewModelEmailHint != null) {
                    // read viewModel.emailHint.getValue()
                    ViewModelEmailHintGetValue = ViewModelEmailHint.getValue();
                }
            }
            if (((dirtyFlags & 0x2082L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.subtitle
                        ViewModelSubtitle = ViewModel.getYourPersonalInfo();
                    }
                    this.updateLiveDataRegistration(1, ViewModelSubtitle);


                if (ViewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    ViewModelSubtitleGetValue = ViewModelSubtitle.getValue();
                }
            }
            if (((dirtyFlags & 0x2084L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = ViewModel.getYourCardNumber();
                    }
                    this.updateLiveDataRegistration(2, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
            if (((dirtyFlags & 0x2088L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.confirmInput
                        ViewModelConfirmInput = ViewModel.getUserSurnameValue();
                    }
                    this.updateLiveDataRegistration(3, ViewModelConfirmInput);


                if (ViewModelConfirmInput != null) {
                    // read viewModel.confirmInput.getValue()
                    ViewModelConfirmInputGetValue = ViewModelConfirmInput.getValue();
                }
            }
            if (((dirtyFlags & 0x2090L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.actionButtonText
                        ViewModelActionButtonText = ViewModel.getSaveChanges();
                    }
                    this.updateLiveDataRegistration(4, ViewModelActionButtonText);


                if (ViewModelActionButtonText != null) {
                    // read viewModel.actionButtonText.getValue()
                    ViewModelActionButtonTextGetValue = ViewModelActionButtonText.getValue();
                }
            }
            if (((dirtyFlags & 0x20a0L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.errorMessage
                        ViewModelErrorMessage = ViewModel.getYouCanSaveOneCard();
                    }
                    this.updateLiveDataRegistration(5, ViewModelErrorMessage);


                if (ViewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    ViewModelErrorMessageGetValue = ViewModelErrorMessage.getValue();
                }
            }
            if (((dirtyFlags & 0x20c0L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.emailInput
                        ViewModelEmailInput = ViewModel.getCardNumberValue();
                    }
                    this.updateLiveDataRegistration(6, ViewModelEmailInput);


                if (ViewModelEmailInput != null) {
                    // read viewModel.emailInput.getValue()
                    ViewModelEmailInputGetValue = ViewModelEmailInput.getValue();
                }
            }
            if (((dirtyFlags & 0x2180L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.passwordHint
                        ViewModelPasswordHint = ViewModel.getName();
                    }
                    this.updateLiveDataRegistration(8, ViewModelPasswordHint);


                if (ViewModelPasswordHint != null) {
                    // read viewModel.passwordHint.getValue()
                    ViewModelPasswordHintGetValue = ViewModelPasswordHint.getValue();
                }
            }
            if (((dirtyFlags & 0x2280L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.message
                        ViewModelMessage = ViewModel.getDeleteMyCard();
                    }
                    this.updateLiveDataRegistration(9, ViewModelMessage);


                if (ViewModelMessage != null) {
                    // read viewModel.message.getValue()
                    ViewModelMessageGetValue = ViewModelMessage.getValue();
                }
            }
            if (((dirtyFlags & 0x2480L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.warning
                        ViewModelWarning = ViewModel.getIncorrectInformation();
                    }
                    this.updateLiveDataRegistration(10, ViewModelWarning);


                if (ViewModelWarning != null) {
                    // read viewModel.warning.getValue()
                    ViewModelWarningGetValue = ViewModelWarning.getValue();
                }
            }
            if (((dirtyFlags & 0x2880L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.passwordInput
                        ViewModelPasswordInput = ViewModel.getUserNameValue();
                    }
                    this.updateLiveDataRegistration(11, ViewModelPasswordInput);


                if (ViewModelPasswordInput != null) {
                    // read viewModel.passwordInput.getValue()
                    ViewModelPasswordInputGetValue = ViewModelPasswordInput.getValue();
                }
            }
            if (((dirtyFlags & 0x3080L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.confirmHint
                        ViewModelConfirmHint = ViewModel.getSurname();
                    }
                    this.updateLiveDataRegistration(12, ViewModelConfirmHint);


                if (ViewModelConfirmHint != null) {
                    // read viewModel.confirmHint.getValue()
                    ViewModelConfirmHintGetValue = ViewModelConfirmHint.getValue();
                }
            }
        }
        // Writing here also fires confirmEditText's watcher, which stores the same text into the
        // LiveData; the pass that follows finds the text unchanged.
        if ((dirtyFlags & 0x20c0L) != 0) {

            TextViewBindingAdapter.setText(this.confirmEditText, ViewModelEmailInputGetValue);
        }
        // The watchers are attached only on a full rebind, not on each value change. The three
        // nulls leave the before, on and after callbacks unset, so only the inverse listener
        // receives edits.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmEditText, null, null, null, editTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEditText, null, null, null, secondEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.urlEditText, null, null, null, thirdEditTextListener);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // The hint goes on the TextInputLayout, not on the EditText inside it.
            this.emailLayout.setHint(ViewModelEmailHintGetValue);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            TextViewBindingAdapter.setText(this.formTitle, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            TextViewBindingAdapter.setText(this.formSubtitle, ViewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x2280L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, ViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            TextViewBindingAdapter.setText(this.warningText, ViewModelWarningGetValue);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameEditText, ViewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0x2180L) != 0) {

            this.passwordLayout.setHint(ViewModelPasswordHintGetValue);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {

            TextViewBindingAdapter.setText(this.screenFormTvTitle, ViewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x2090L) != 0) {

            TextViewBindingAdapter.setText(this.screenFormUpdateView, ViewModelActionButtonTextGetValue);
        }
        if ((dirtyFlags & 0x2088L) != 0) {

            TextViewBindingAdapter.setText(this.urlEditText, ViewModelConfirmInputGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.confirmLayout.setHint(ViewModelConfirmHintGetValue);
        }
    }
}
