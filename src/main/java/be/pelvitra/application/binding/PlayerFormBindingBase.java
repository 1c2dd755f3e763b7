/*
 * Abstract data binding base for a contact form screen with a topic spinner, name, surname, email
 * and message inputs, a submit button, and success and error texts. It keeps every view the
 * constructor receives in a public final field, so code holding the binding can reach any widget
 * directly. It also keeps a protected view model field that a subclass assigns and binds into
 * those views. The constructor hands the binding component, root view and observable field count
 * to ViewDataBinding before storing the views.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.contactform.ContactFormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PlayerFormBindingBase extends ViewDataBinding {

    // views
    public final Spinner mTopicSpinner;
    public final TextView mTopicLabel;
    public final ConstraintLayout mContentLayout;
    public final ScrollView mScrollView;
    public final TextView mContactInfoTitle;
    public final ImageView mTopicIcon;
    /**
     * Name, email and message each come as an input, its TextInputLayout, a FrameLayout container
     * and a clear icon, while the surname has only an input and its layout.
     */
    public final TextInputEditText mNameInput;
    public final TextInputLayout mNameLayout;
    public final FrameLayout mNameContainer;
    public final ImageView mNameClear;
    public final TextInputEditText mSurnameInput;
    public final TextInputLayout mSurnameLayout;
    public final TextInputEditText mEmailInput;
    public final ImageView mEmailClear;
    public final TextInputLayout mEmailLayout;
    public final FrameLayout mEmailContainer;
    public final Button mSubmitButton;
    public final TextInputEditText mMessageInput;
    public final ImageView mMessageClear;
    public final TextInputLayout mMessageLayout;
    public final FrameLayout mMessageContainer;
    public final TextView mSuccessText;
    public final TextView mErrorText;
    // variables
    protected ContactFormViewModel mViewModel;

    /**
     * The 23 view parameters are stored one to one into the fields of the same name, so a caller
     * must pass them in exactly this order; two views of the same type swapped in the call would
     * still compile and bind the wrong widgets.
     */
    protected PlayerFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner mTopicSpinner, TextView mTopicLabel, ConstraintLayout mContentLayout, ScrollView mScrollView, TextView mContactInfoTitle, ImageView mTopicIcon, TextInputEditText mNameInput, TextInputLayout mNameLayout, FrameLayout mNameContainer, ImageView mNameClear, TextInputEditText mSurnameInput, TextInputLayout mSurnameLayout, TextInputEditText mEmailInput, ImageView mEmailClear, TextInputLayout mEmailLayout, FrameLayout mEmailContainer, Button mSubmitButton, TextInputEditText mMessageInput, ImageView mMessageClear, TextInputLayout mMessageLayout, FrameLayout mMessageContainer, TextView mSuccessText, TextView mErrorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopicSpinner = mTopicSpinner;
        this.mTopicLabel = mTopicLabel;
        this.mContentLayout = mContentLayout;
        this.mScrollView = mScrollView;
        this.mContactInfoTitle = mContactInfoTitle;
        this.mTopicIcon = mTopicIcon;
        this.mNameInput = mNameInput;
        this.mNameLayout = mNameLayout;
        this.mNameContainer = mNameContainer;
        this.mNameClear = mNameClear;
        this.mSurnameInput = mSurnameInput;
        this.mSurnameLayout = mSurnameLayout;
        this.mEmailInput = mEmailInput;
        this.mEmailClear = mEmailClear;
        this.mEmailLayout = mEmailLayout;
        this.mEmailContainer = mEmailContainer;
        this.mSubmitButton = mSubmitButton;
        this.mMessageInput = mMessageInput;
        this.mMessageClear = mMessageClear;
        this.mMessageLayout = mMessageLayout;
        this.mMessageContainer = mMessageContainer;
        this.mSuccessText = mSuccessText;
        this.mErrorText = mErrorText;
    }

}
