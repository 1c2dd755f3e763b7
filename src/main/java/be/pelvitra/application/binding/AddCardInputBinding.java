/*
 * Binds an AddCardViewModel to the add-card screen: String LiveData from the view model drive
 * labels, hints and button text, and the card number field is two-way bound to savedCardNumber.
 * setViewModel or an observed LiveData change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears the bits, re-reads and re-registers only the LiveData
 * whose mask matches, and writes the matching views. Typing in the card number field runs the
 * inverse listener, which writes into savedCardNumber, and its observer in slot 9 marks bit 0x200
 * so the field is bound again from the model.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.lotteryclub.addcard.AddCardViewModel;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class AddCardInputBinding extends AddCardBaseBinding {

    /**
     * There are no included layouts, so mapBindings is given none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives indices 10 to 15 to views that have ids but no binding expressions, after the tagged
     * views at 0 to 9. mapBindings fills a 16-entry array from both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_input_container, 10);
        sViewsWithIds.put(R.id.error_image, 11);
        sViewsWithIds.put(R.id.correct_image, 12);
        sViewsWithIds.put(R.id.add_card_divider, 13);
        sViewsWithIds.put(R.id.name_edit_text, 14);
        sViewsWithIds.put(R.id.surname_edit_text, 15);
    }
    /**
     * Two-way path for the card number: on each text change it reads the field's current text and
     * stores it in savedCardNumber. If no view model is set, or its savedCardNumber is null, the
     * typed text is dropped and the model is left unchanged.
     */
    private  InverseBindingListener cardNumberInputandroidTextAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.savedCardNumber.getValue()
            //         is viewModel.savedCardNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberInput);
            // viewModel.getSavedCardNumber()
            MutableLiveData<java.lang.String> viewModelSavedCardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddCardViewModel viewModel = mViewModel;
            // viewModel.getSavedCardNumber() != null
            boolean viewModelSavedCardNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSavedCardNumber = viewModel.getSavedCardNumber();

                viewModelSavedCardNumberJavaLangObjectNull = (viewModelSavedCardNumber) != (null);
                if (viewModelSavedCardNumberJavaLangObjectNull) {




                    viewModelSavedCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    public AddCardInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the 16 views by index. The private
        // constructor then casts each index to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddCardInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 local fields match slots 0 to 9 used by onFieldChange. Argument order follows the
        // parent constructor, so the indices look shuffled: container gets index 13, the view with
        // id add_card_divider, and nameInput gets index 14, name_edit_text.
        super(bindingComponent, root, 10
            , (View) bindings[13]
            , (ScrollView) bindings[0]
            , (TextInputEditText) bindings[4]
            , (FrameLayout) bindings[10]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[5]
            , (TextInputEditText) bindings[14]
            , (TextInputLayout) bindings[7]
            , (Button) bindings[9]
            , (TextInputEditText) bindings[15]
            , (TextInputLayout) bindings[8]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root.
        this.scrollContainer.setTag(null);
        this.cardNumberInput.setTag(null);
        this.cardNumberLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.expiryText.setTag(null);
        this.nameLayout.setTag(null);
        this.saveButton.setTag(null);
        this.surnameLayout.setTag(null);
        setRootTag(root);
        // request all variables to be rebound
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every read and write mask below includes 0x400, so this
                // one bit re-reads all nine LiveData and also installs the text watcher, which
                // makes any earlier partial bits redundant.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any change
            // bit is set. The check holds the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Each handler sets bit 1 << slot and returns true so the base schedules a rebind. For
        // example, slot 5, which executeBindings registers for the saveButton LiveData, lands in
        // onChangeViewModelExpiryText and sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardHelper((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameError((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((AddCardViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelExpiryText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSurnameHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonText((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorText((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFooter((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutHint(MutableLiveData<java.lang.String> ViewModelLayoutHint, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the slot. Any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardHelper(MutableLiveData<java.lang.String> ViewModelCardHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameError(MutableLiveData<java.lang.String> ViewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the view model object itself. Its bit 0x10 is in every read mask, so a change here
     * re-reads all nine LiveData.
     */
    private boolean onChangeViewModel(AddCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryText(MutableLiveData<java.lang.String> ViewModelExpiryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurnameHint(MutableLiveData<java.lang.String> ViewModelSurnameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(MutableLiveData<java.lang.String> ViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the variable that setViewModel announces through notifyPropertyChanged; any
        // other id is refused by returning false.
        if (2 == variableId) {
            setViewModel((AddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddCardViewModel ViewModel) {
        // Moves the observer in slot 4 to the new view model before storing it, then marks 0x10,
        // notifies listeners of property 2 and schedules a rebind. Null is accepted: the next
        // executeBindings reads no LiveData, registers null in every slot, and sets every text and
        // hint to null.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works with the same view model
        // reference.
        AddCardViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelLayoutHint = null;
        LiveData<java.lang.String> viewModelInputText = null;
        LiveData<java.lang.String> viewModelCardHelper = null;
        LiveData<java.lang.String> viewModelNameError = null;
        LiveData<java.lang.String> viewModelExpiryText = null;
        LiveData<java.lang.String> viewModelSurnameHint = null;
        LiveData<java.lang.String> viewModelButtonText = null;
        LiveData<java.lang.String> viewModelErrorText = null;
        LiveData<java.lang.String> viewModelSavedCardNumber = null;
        java.lang.String viewModelLayoutHintGetValue = null;
        java.lang.String viewModelInputTextGetValue = null;
        java.lang.String viewModelCardHelperGetValue = null;
        java.lang.String viewModelNameErrorGetValue = null;
        java.lang.String viewModelExpiryTextGetValue = null;
        java.lang.String viewModelSurnameHintGetValue = null;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelErrorTextGetValue = null;
        java.lang.String viewModelSavedCardNumberGetValue = null;

        // 0x7ff covers all eleven bits, so the reads are skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is 0x400 | 0x10 | the slot's own bit. For example, 0x430 is 0x400 + 0x20 +
            // 0x10 for saveButton in slot 5. A full rebind, a new view model, or that LiveData
            // alone refetches it.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumberLabel
                        viewModelLayoutHint = viewModel.getCardNumberLabel();
                    }
                    // Runs even when viewModel is null and then passes null. That drops the
                    // observer on the previous view model's LiveData in slot 0, so that LiveData
                    // can no longer mark this binding dirty.
                    updateLiveDataRegistration(0, viewModelLayoutHint);


                    // A null LiveData or a null value leaves the hint value null, and the hint of
                    // cardNumberLayout is set to null below.
                    if (viewModelLayoutHint != null) {
                        // read viewModel.cardNumberLabel.getValue()
                        viewModelLayoutHintGetValue = viewModelLayoutHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pleaseEnterInfo
                        viewModelInputText = viewModel.getPleaseEnterInfo();
                    }
                    updateLiveDataRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.pleaseEnterInfo.getValue()
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x414L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helloText
                        viewModelCardHelper = viewModel.getHelloText();
                    }
                    updateLiveDataRegistration(2, viewModelCardHelper);


                    if (viewModelCardHelper != null) {
                        // read viewModel.helloText.getValue()
                        viewModelCardHelperGetValue = viewModelCardHelper.getValue();
                    }
            }
            if ((dirtyFlags & 0x418L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameOptional
                        viewModelNameError = viewModel.getNameOptional();
                    }
                    updateLiveDataRegistration(3, viewModelNameError);


                    if (viewModelNameError != null) {
                        // read viewModel.nameOptional.getValue()
                        viewModelNameErrorGetValue = viewModelNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButton
                        viewModelExpiryText = viewModel.getSaveButton();
                    }
                    updateLiveDataRegistration(5, viewModelExpiryText);


                    if (viewModelExpiryText != null) {
                        // read viewModel.saveButton.getValue()
                        viewModelExpiryTextGetValue = viewModelExpiryText.getValue();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yourCardNumber
                        viewModelSurnameHint = viewModel.getYourCardNumber();
                    }
                    updateLiveDataRegistration(6, viewModelSurnameHint);


                    if (viewModelSurnameHint != null) {
                        // read viewModel.yourCardNumber.getValue()
                        viewModelSurnameHintGetValue = viewModelSurnameHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x490L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surnameOptional
                        viewModelButtonText = viewModel.getSurnameOptional();
                    }
                    updateLiveDataRegistration(7, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.surnameOptional.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkInfo
                        viewModelErrorText = viewModel.getCheckInfo();
                    }
                    updateLiveDataRegistration(8, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.checkInfo.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.savedCardNumber
                        viewModelSavedCardNumber = viewModel.getSavedCardNumber();
                    }
                    updateLiveDataRegistration(9, viewModelSavedCardNumber);


                    if (viewModelSavedCardNumber != null) {
                        // read viewModel.savedCardNumber.getValue()
                        viewModelSavedCardNumberGetValue = viewModelSavedCardNumber.getValue();
                    }
            }
        }
        // Mask 0x610 means slot 9, slot 4 or a full rebind. On the first pass this setText runs
        // before the watcher below is attached, so loading savedCardNumber into the field does not
        // call the inverse listener.
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumberInput, viewModelSavedCardNumberGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Attached only on a full rebind. The three nulls leave the inverse listener as the
            // only callback, and it runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, cardNumberInputandroidTextAttrChanged);
        }
        // cardNumberLayout takes the cardNumberLabel value from slot 0 as its hint. Mask 0x411
        // means slot 0, the view model, or a full rebind.
        if ((dirtyFlags & 0x411L) != 0) {

            this.cardNumberLayout.setHint(viewModelLayoutHintGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            // Each view shows the LiveData its block reads, going by slot and not by name. For
            // example, titleText shows yourCardNumber and expiryText shows helloText.
            TextViewBindingAdapter.setText(this.titleText, viewModelSurnameHintGetValue);
        }
        // subtitleText shows checkInfo from slot 8 (mask 0x510), and errorText below shows
        // pleaseEnterInfo from slot 1.
        if ((dirtyFlags & 0x510L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelInputTextGetValue);
        }
        // expiryText, fed from helloText in slot 2, goes through TextViewExtensionsKt.setEmojiText
        // rather than the plain adapter.
        if ((dirtyFlags & 0x414L) != 0) {

            TextViewExtensionsKt.setEmojiText(this.expiryText, viewModelCardHelperGetValue);
        }
        // nameLayout takes its hint from nameOptional in slot 3, and surnameLayout takes its hint
        // from surnameOptional in slot 7 (mask 0x490).
        if ((dirtyFlags & 0x418L) != 0) {

            this.nameLayout.setHint(viewModelNameErrorGetValue);
        }
        // saveButton's text comes from the view model's saveButton LiveData, held in slot 5.
        if ((dirtyFlags & 0x430L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, viewModelExpiryTextGetValue);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            this.surnameLayout.setHint(viewModelButtonTextGetValue);
        }
    }
}
