/*
 * Binds a contact form to a ContactFormViewModel whose fields are MutableLiveData strings feeding
 * text views, edit fields, input-layout hints and a submit button. Each LiveData owns one local
 * slot n and dirty bit 1 << n. The view model itself owns slot 11 and bit 0x800, and bit 0x4000
 * means a full rebind. Change callbacks and setViewModel only set bits and request a rebind;
 * executeBindings re-reads and re-registers the LiveData whose bits are set and writes their
 * values to the matching views. Edits flow back through four inverse listeners, and the submit
 * button calls submit on the view model.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.contactform.ContactFormViewModel;

public class PlayerFormBinding extends PlayerFormBindingBase implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that carry no binding expression, mapped to slots 14 to 22 of the 23-entry
     * bindings array so they can still be passed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_root, 14);
        sViewsWithIds.put(R.id.category_spinner, 15);
        sViewsWithIds.put(R.id.email_input_container, 16);
        sViewsWithIds.put(R.id.error_image, 17);
        sViewsWithIds.put(R.id.correct_image, 18);
        sViewsWithIds.put(R.id.name_input_container, 19);
        sViewsWithIds.put(R.id.name_error_image, 20);
        sViewsWithIds.put(R.id.surname_input_container, 21);
        sViewsWithIds.put(R.id.surname_error_image, 22);
    }
    /**
     * Built once in the constructor and attached to the submit button only on a full rebind;
     * clicks end up in onPositionClick.
     */
    private final View.OnClickListener mClickCallback;
    // Two-way bindings: push the edited text back into the view model
    private InverseBindingListener inputListenerOne = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the email field's current text. The LiveData write below fires onChangeEmail,
            // bit 0x2, and the next pass writes the same text back, which setText leaves alone
            // when the content is unchanged, so the round trip does not loop.
            String inputText = TextViewBindingAdapter.getTextString(PlayerFormBinding.this.mEmailInput);
            // localize variables for thread safety
            ContactFormViewModel viewModel = PlayerFormBinding.this.mViewModel;
            // A missing view model or a null email LiveData means the edit is simply not stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> email = viewModel.getEmailInput();
                if (email != null) {
                    email.setValue(inputText);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for the message field and getMessageInput, whose
     * change sets bit 0x200.
     */
    private InverseBindingListener inputListenerTwo = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(PlayerFormBinding.this.mMessageInput);
            // localize variables for thread safety
            ContactFormViewModel viewModel = PlayerFormBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> message = viewModel.getMessageInput();
                if (message != null) {
                    message.setValue(inputText);
                }
            }
        }
    };
    /**
     * Same round trip for the name field and getNameInput, whose change sets bit 0x100.
     */
    private InverseBindingListener inputListenerThree = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(PlayerFormBinding.this.mNameInput);
            // localize variables for thread safety
            ContactFormViewModel viewModel = PlayerFormBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> name = viewModel.getNameInput();
                if (name != null) {
                    name.setValue(inputText);
                }
            }
        }
    };
    /**
     * Same round trip for the surname field and getSurnameInput, whose change sets bit 0x10.
     */
    private InverseBindingListener inputListenerFour = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(PlayerFormBinding.this.mSurnameInput);
            // localize variables for thread safety
            ContactFormViewModel viewModel = PlayerFormBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> surname = viewModel.getSurnameInput();
                if (surname != null) {
                    surname.setValue(inputText);
                }
            }
        }
    };

    // One bit per observed field, 0x4000 requests a full rebind
    private long mDirtyFlags = -1L;

    public PlayerFormBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots: 0 to 13 for the views found by tag and 14 to 22 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PlayerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed slots, 0 to 13, matching the cases in onFieldChange. The
        // casts follow the base constructor's parameter order, so each index must point at a view
        // of the cast type or construction fails with a ClassCastException.
        super(bindingComponent, root, 14
                , (Spinner) bindings[15]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[14]
                , (ScrollView) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[18]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[17]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextInputEditText) bindings[10]
                , (ImageView) bindings[20]
                , (TextInputLayout) bindings[9]
                , (FrameLayout) bindings[19]
                , (Button) bindings[13]
                , (TextInputEditText) bindings[12]
                , (ImageView) bindings[22]
                , (TextInputLayout) bindings[11]
                , (FrameLayout) bindings[21]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // The tags used to find these views are cleared once each view is held in a field.
        this.mSuccessText.setTag(null);
        this.mContactInfoTitle.setTag(null);
        this.mErrorText.setTag(null);
        this.mEmailInput.setTag(null);
        this.mEmailLayout.setTag(null);
        this.mMessageInput.setTag(null);
        this.mMessageLayout.setTag(null);
        this.mNameInput.setTag(null);
        this.mNameLayout.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mSurnameInput.setTag(null);
        this.mSurnameLayout.setTag(null);
        this.mTopicLabel.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so any rebind that follows finds the listener ready to
        // attach.
        mClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from local slot n goes to the handler that sets bit 1 << n. Slot 11 is the view
        // model; the other slots are its LiveData fields as registered in executeBindings. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeMessageHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeTopicError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeSurname((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeSendButtonText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeNameHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeQuestionHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeEmailHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModel((ContactFormViewModel) object, fieldId);
            case 12:
                return onChangeSurnameHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeTopicLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ContactFormViewModel ViewModel, int fieldId) {
        // Bit 0x800 is part of every mask that reads a LiveData in executeBindings, so a view
        // model change makes the next pass fetch all thirteen fields again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1: the LiveData from getContactInfoTitle. The other handlers follow the same
     * pattern, reacting only to field id 0 and otherwise returning false.
     */
    private boolean onChangeHeaderText(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, also raised indirectly by inputListenerOne each time the user edits the email
     * field.
     */
    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, the message hint that executeBindings writes to the message layout's hint.
     */
    private boolean onChangeMessageHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, the topic error text written to mErrorText.
     */
    private boolean onChangeTopicError(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, also raised indirectly by inputListenerFour after surname edits.
     */
    private boolean onChangeSurname(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20, the label written to the submit button.
     */
    private boolean onChangeSendButtonText(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuestionHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100, also raised indirectly by inputListenerThree after name edits.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200, also raised indirectly by inputListenerTwo after message edits.
     */
    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 belongs to the view model, so slot 12 takes 0x1000 and keeps the bit-equals-slot
     * pattern.
     */
    private boolean onChangeSurnameHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000, the topic label; its mask 0x6800 is 0x4000 | 0x2000 | 0x800.
     */
    private boolean onChangeTopicLabel(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4000 alone matches every mask in
            // executeBindings, so all views are rewritten and the watchers and click listener are
            // attached again.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has consumed the flags, and again after
            // any callback sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The position argument is ignored. A click calls submit on whatever view model is set at
     * click time and does nothing if none is set.
     */
    @Override
    public final void onPositionClick(int __, View callbackArg_0) {
        ContactFormViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted; for any other id nothing changes and false is returned.
        if (21 == variableId) {
            setViewModel((ContactFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactFormViewModel ViewModel) {
        // Registering in slot 11 routes the view model's own change notifications to
        // onChangeViewModel. Setting 0x800 makes the next pass re-fetch and re-register all
        // thirteen LiveData fields from the new instance.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners of this binding that variable 21 changed; the views themselves are
        // updated only by the requested rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step, so bits that callbacks set during this
        // pass schedule another pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactFormViewModel viewModel = this.mViewModel;
        // Every local starts at null, so a view whose bits are set but whose view model or
        // LiveData is missing is written with null, which clears it.
        LiveData viewModelHeaderText = null;
        String viewModelHeaderTextValue = null;
        LiveData viewModelEmail = null;
        String viewModelEmailValue = null;
        LiveData viewModelMessageHint = null;
        String viewModelMessageHintValue = null;
        LiveData viewModelTopicError = null;
        String viewModelTopicErrorValue = null;
        LiveData viewModelSurname = null;
        String viewModelSurnameValue = null;
        LiveData viewModelSendButtonText = null;
        String viewModelSendButtonTextValue = null;
        LiveData viewModelNameHint = null;
        String viewModelNameHintValue = null;
        LiveData viewModelQuestionHint = null;
        String viewModelQuestionHintValue = null;
        LiveData viewModelName = null;
        String viewModelNameValue = null;
        LiveData viewModelMessage = null;
        String viewModelMessageValue = null;
        LiveData viewModelEmailHint = null;
        String viewModelEmailHintValue = null;
        LiveData viewModelSurnameHint = null;
        String viewModelSurnameHintValue = null;
        LiveData viewModelTopicLabel = null;
        String viewModelTopicLabelValue = null;

        // 0x7fff covers all fifteen bits. If none is set, no LiveData is read, and since every
        // later mask lies inside it, no view is touched.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block tests its own bit, the view model bit 0x800 and the full-rebind bit
            // 0x4000. Example: an email change leaves only 0x2, so 0x2 & 0x4802 is non-zero and
            // only the email block and its setText run, while 0x2 & 0x4801 is zero.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getContactInfoTitle();
                }
                // Registering again on every pass moves the observation to the LiveData of the
                // current view model. With no view model, null is registered, which stops
                // observing the old LiveData.
                updateLiveDataRegistration(0, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    // getValue is null while the LiveData has never been set, and the view then
                    // receives null.
                    viewModelHeaderTextValue = (String) viewModelHeaderText.getValue();
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailValue = (String) viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                if (viewModel != null) {
                    viewModelMessageHint = viewModel.getMessageHint();
                }
                updateLiveDataRegistration(2, viewModelMessageHint);
                if (viewModelMessageHint != null) {
                    viewModelMessageHintValue = (String) viewModelMessageHint.getValue();
                }
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                if (viewModel != null) {
                    viewModelTopicError = viewModel.getTopicError();
                }
                updateLiveDataRegistration(3, viewModelTopicError);
                if (viewModelTopicError != null) {
                    viewModelTopicErrorValue = (String) viewModelTopicError.getValue();
                }
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                if (viewModel != null) {
                    viewModelSurname = viewModel.getSurnameInput();
                }
                updateLiveDataRegistration(4, viewModelSurname);
                if (viewModelSurname != null) {
                    viewModelSurnameValue = (String) viewModelSurname.getValue();
                }
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                if (viewModel != null) {
                    viewModelSendButtonText = viewModel.getSendButtonText();
                }
                updateLiveDataRegistration(5, viewModelSendButtonText);
                if (viewModelSendButtonText != null) {
                    viewModelSendButtonTextValue = (String) viewModelSendButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                if (viewModel != null) {
                    viewModelNameHint = viewModel.getNameLabel();
                }
                updateLiveDataRegistration(6, viewModelNameHint);
                if (viewModelNameHint != null) {
                    viewModelNameHintValue = (String) viewModelNameHint.getValue();
                }
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                if (viewModel != null) {
                    viewModelQuestionHint = viewModel.getQuestionHint();
                }
                updateLiveDataRegistration(7, viewModelQuestionHint);
                if (viewModelQuestionHint != null) {
                    viewModelQuestionHintValue = (String) viewModelQuestionHint.getValue();
                }
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getNameInput();
                }
                updateLiveDataRegistration(8, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = (String) viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessageInput();
                }
                updateLiveDataRegistration(9, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageValue = (String) viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                if (viewModel != null) {
                    viewModelEmailHint = viewModel.getEmailLabel();
                }
                updateLiveDataRegistration(10, viewModelEmailHint);
                if (viewModelEmailHint != null) {
                    viewModelEmailHintValue = (String) viewModelEmailHint.getValue();
                }
            }
            // 0x5800 is 0x4000 | 0x1000 | 0x800: full rebind, slot 12 or the view model.
            if ((dirtyFlags & 0x5800L) != 0) {
                if (viewModel != null) {
                    viewModelSurnameHint = viewModel.getSurnameLabel();
                }
                updateLiveDataRegistration(12, viewModelSurnameHint);
                if (viewModelSurnameHint != null) {
                    viewModelSurnameHintValue = (String) viewModelSurnameHint.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    viewModelTopicLabel = viewModel.getTopicLabel();
                }
                updateLiveDataRegistration(13, viewModelTopicLabel);
                if (viewModelTopicLabel != null) {
                    viewModelTopicLabelValue = (String) viewModelTopicLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            // Writes go by bit, not by name: the getContactInfoTitle value from slot 0 lands in
            // mSuccessText.
            TextViewBindingAdapter.setText(this.mSuccessText, viewModelHeaderTextValue);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            TextViewBindingAdapter.setText(this.mErrorText, viewModelTopicErrorValue);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            TextViewBindingAdapter.setText(this.mEmailInput, viewModelEmailValue);
        }
        // Only a full rebind attaches the four text watchers and the click listener, so they stay
        // in place across the partial passes that follow.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mEmailInput, null, null, null, inputListenerOne);
            TextViewBindingAdapter.setTextWatcher(this.mMessageInput, null, null, null, inputListenerTwo);
            TextViewBindingAdapter.setTextWatcher(this.mNameInput, null, null, null, inputListenerThree);
            this.mSubmitButton.setOnClickListener(mClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.mSurnameInput, null, null, null, inputListenerFour);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            // Hints are set on the TextInputLayout wrappers, not on the edit fields inside them.
            this.mEmailLayout.setHint(viewModelEmailHintValue);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            TextViewBindingAdapter.setText(this.mMessageInput, viewModelMessageValue);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            this.mMessageLayout.setHint(viewModelMessageHintValue);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            TextViewBindingAdapter.setText(this.mNameInput, viewModelNameValue);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            this.mNameLayout.setHint(viewModelNameHintValue);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            // The button label goes through the TextView adapter, which works because Button
            // extends TextView.
            TextViewBindingAdapter.setText(this.mSubmitButton, viewModelSendButtonTextValue);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            TextViewBindingAdapter.setText(this.mSurnameInput, viewModelSurnameValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            this.mSurnameLayout.setHint(viewModelSurnameHintValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.mTopicLabel, viewModelTopicLabelValue);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            // The getQuestionHint value from slot 7 is written to mContactInfoTitle.
            TextViewBindingAdapter.setText(this.mContactInfoTitle, viewModelQuestionHintValue);
        }
    }
}
