/*
 * Runs the contact form dialog and shows each field's error state. The four input observers only
 * update the view model's validity flags. Focus listeners check the field being left and show or
 * clear its error. The toolbar's secondary (Send) button calls viewModel.submit(), which posts one
 * of two results. On submitError the fragment shows a toast and marks every failing field through
 * validateRequiredFields(). On successMessage it shows a toast and dismisses the dialog. The topic
 * spinner is filled from viewModel.topics, and its selection listener is attached only on the
 * first touch.
 */
package be.pelvitra.application.contactform

import android.annotation.SuppressLint
import android.text.InputFilter
import android.util.Patterns
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarDialogFragment
import be.pelvitra.application.binding.PlayerFormBindingBase
import be.pelvitra.application.lotteryclub.CardFormStyler
import be.pelvitra.application.lotteryclub.NameInputFilters
import be.pelvitra.application.opening.ErrorOnFocusChangeListener
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.opening.showToastMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ContactFormFragment : BaseToolbarDialogFragment<PlayerFormBindingBase, ContactFormViewModel>() {

    override fun getViewModelVariableId() = 21
    override fun getViewModelClass() = ContactFormViewModel::class.java
    override fun getContentLayoutId() = R.layout.fragment_contact_form

    /**
     * These four observers only refresh the view model's flags, which submit() and
     * validateRequiredFields() read later; nothing on screen changes here.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.messageInput.observe(viewLifecycleOwner, Observer<String> {
            viewModel.validateMessage(it)
        })

        viewModel.emailInput.observe(viewLifecycleOwner, Observer<String> {
            viewModel.validateEmail(it)
        })

        viewModel.nameInput.observe(viewLifecycleOwner, Observer<String> {
            viewModel.validateName(it)
        })

        viewModel.surnameInput.observe(viewLifecycleOwner, Observer<String> {
            viewModel.validateSurname(it)
        })

        // submitError is posted only when submit() finds the form invalid, so every field whose
        // flag is false is painted as an error after the toast.
        viewModel.submitError.observe(viewLifecycleOwner, Observer<String> {
            requireContext().showToastMessage(viewModel.getString("Common.incorrect_input_title"), it)
            validateRequiredFields()
        })

        viewModel.successMessage.observe(viewLifecycleOwner, Observer<String> {
            requireContext().showToastMessage(viewModel.getString("Common.message_send_header"), it)
            dismiss()
        })

        // Values are copied in index order, so a spinner position equals the SparseArray index.
        // Because loadTopics appends keys 0 to 5 in order, it also equals the key that sendMessage
        // looks up. For example, position 3 maps to key 3, the scan title.
        viewModel.topics.observe(viewLifecycleOwner, Observer<SparseArray<String>> {
            if (it != null) {
                val context = context
                if (context != null) {
                    val array = ArrayList<String>()
                    for (i in 0 until it.size()) {
                        array.add(it.valueAt(i))
                    }
                    val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, array)
                    getChildBinding().mTopicSpinner.adapter = adapter
                }
            }
        })
    }

    /**
     * Any state other than CONNECTED disables Send, and the same flag is passed on to the toolbar
     * theme.
     */
    override fun updateOfflineState(state: NetworkStateMonitor.ConnectionState) {
        super.updateOfflineState(state)
        val isEnabled = state == NetworkStateMonitor.ConnectionState.CONNECTED
        getChildBinding().mSubmitButton.isEnabled = isEnabled
        setToolbarTheme(isEnabled)
    }

    /**
     * These run once per created view, after the card has been styled. setupFocusListeners reads
     * error strings from the view model, so the view model's strings must be available at this
     * point.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        val card = getChildBinding().mContentLayout
        CardFormStyler.style(card)
        setupMessageTouchListener()
        setupInputFilters()
        setupFocusListeners()
        AnalyticsHelper.trackContactForm(viewModel.currentLangCode)
    }

    /**
     * Primary is Cancel and simply dismisses. Send first moves focus to the content layout, so the
     * field being edited loses focus and its listener validates it. Only then does it submit.
     */
    public override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryClickListener(View.OnClickListener { dismiss() })
        setSecondaryClickListener(View.OnClickListener {
            getChildBinding().mContentLayout.requestFocus()
            CardFormStyler.style(getChildBinding().root)
            viewModel.submit()
        })
    }

    override fun onDestroyView() {
        // These are detached before super.onDestroyView so a focus change during teardown cannot
        // run validation that reaches into getChildBinding().
        getChildBinding().mMessageInput.onFocusChangeListener = null
        getChildBinding().mEmailInput.onFocusChangeListener = null
        getChildBinding().mNameInput.onFocusChangeListener = null
        getChildBinding().mSurnameInput.onFocusChangeListener = null
        super.onDestroyView()
    }

    public override fun initViews() {
        showPrimaryText(viewModel.getString("Common.button_cancel"))
        setTitle(viewModel.getString("Common.contact_form"))
        showSecondaryText(viewModel.getString("Common.button_send"))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupMessageTouchListener() {
        // The listener always returns false, so the EditText still gets the event and handles
        // scrolling and cursor placement itself.
        getChildBinding().mMessageInput.setOnTouchListener { view, event ->
            if (getChildBinding().mMessageInput.hasFocus()) {
                // While the message field has focus, the parent is kept from intercepting the
                // touch so the gesture scrolls the text inside the field. ACTION_UP hands
                // interception back to the parent.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    private fun setupInputFilters() {
        // Name and surname get the same two filters, applied in array order to every edit.
        getChildBinding().mNameInput.filters = arrayOf<InputFilter>(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())
        getChildBinding().mSurnameInput.filters = arrayOf<InputFilter>(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFocusListeners() {
        // Leaving the email field validates the typed text with validateEmail below, which only
        // changes the visuals. Entering it clears any error and hides the topic icon.
        getChildBinding().mEmailInput.onFocusChangeListener = object: View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    // This listener is only set on mEmailInput, so view is a TextInputEditText.
                    val input = (view as TextInputEditText).text.toString()
                    validateEmail(input)
                } else {
                    clearEmailError()
                    getChildBinding().mTopicIcon.visibility = View.GONE
                }
            }
        }

        // checkInput is passed as the predicate and returns true for blank text, which marks an
        // error. Name, surname and message therefore share one rule: they must not be blank.
        getChildBinding().mNameInput.onFocusChangeListener = ErrorOnFocusChangeListener(
            getChildBinding().mNameLayout,
            viewModel.getString("Common.empty_field"),
            ::checkInput,
            getChildBinding().mEmailClear)

        getChildBinding().mSurnameInput.onFocusChangeListener = ErrorOnFocusChangeListener(
            getChildBinding().mSurnameLayout,
            viewModel.getString("Common.empty_field"),
            ::checkInput,
            getChildBinding().mMessageClear)

        getChildBinding().mMessageInput.onFocusChangeListener = ErrorOnFocusChangeListener(
            getChildBinding().mMessageLayout,
            viewModel.getString("Common.empty_field"),
            ::checkInput)

        // The spinner's selection listener is only attached after the first touch,
        // so the initial selection does not trigger validation.
        getChildBinding().mTopicSpinner.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // The error style is shown 200 ms after the first touch, even before anything is
                // chosen. It stays until onItemSelected receives a non-zero position.
                view.postDelayed(object : Runnable {
                    override fun run() {
                        showCategoryError()
                    }
                }, 200)

                setupCategorySpinner()
                // Removing the touch listener makes this a one-time setup, so the delayed error
                // and the listener attachment happen only once.
                getChildBinding().mTopicSpinner.setOnTouchListener(null)
            }
            false
        }
    }

    private fun setupCategorySpinner() {
        // Every selection, including the placeholder at position 0, is forwarded to the view
        // model, so going back to 0 makes the form invalid again.
        getChildBinding().mTopicSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    showCategoryError()
                } else {
                    getChildBinding().mTopicSpinner.background = ResourcesCompat.getDrawable(resources, R.drawable.contact_form_spinner, null)
                    getChildBinding().mErrorText.visibility = View.GONE
                }
                viewModel.setSelectedTopic(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * When the layout already shows an error, nothing changes, not even the message text. A null
     * endIconImageView leaves every icon untouched.
     */
    private fun showFieldError(layout: TextInputLayout, error: String?, endIconImageView: ImageView? = null) {
        if (!layout.isErrorEnabled) {
            layout.isErrorEnabled = true
            layout.error = error
            layout.setBoxBackgroundColor(ContextCompat.getColor(layout.context, R.color.edit_text_box_background_negative))
            endIconImageView?.visibility = View.VISIBLE
        }
    }

    // Returns true when the input is blank, i.e. when an error has to be shown.
    private fun checkInput(input: String): Boolean {
        return input.isBlank()
    }

    /**
     * The decision comes from the view model's flags, not from the current view text. For email, a
     * null or empty value gets the empty-field text and anything else, for example "a@", gets the
     * invalid-email text.
     */
    private fun validateRequiredFields() {
        if (!viewModel.isSurnameValid) {
            showFieldError(getChildBinding().mSurnameLayout, viewModel.getString("Common.empty_field"), getChildBinding().mMessageClear)
        }

        if (!viewModel.isNameValid) {
            showFieldError(getChildBinding().mNameLayout, viewModel.getString("Common.empty_field"), getChildBinding().mEmailClear)
        }

        if (!viewModel.isEmailValid) {
            val emailInput = viewModel.emailInput.value
            val errorMessage = if (emailInput.isNullOrEmpty()) {
                viewModel.emptyFieldError.value
            } else {
                viewModel.invalidEmailError.value
            }
            showFieldError(getChildBinding().mEmailLayout, errorMessage, getChildBinding().mNameClear)
        }

        if (!viewModel.isMessageValid) {
            showFieldError(getChildBinding().mMessageLayout, viewModel.getString("Common.empty_field"))
        }

        // Topic 0 is the "choose topic" placeholder, so it counts as no selection.
        if (viewModel.selectedTopic == 0) {
            showCategoryError()
        }
    }

    /**
     * Unlike showFieldError, this always overwrites the error text. The empty-or-invalid choice is
     * based on viewModel.emailInput rather than on the text passed to validateEmail.
     */
    private fun showEmailError() {
        val emailInput = viewModel.emailInput.value
        val isEmpty = emailInput.isNullOrEmpty()

        getChildBinding().mEmailLayout.isErrorEnabled = true
        getChildBinding().mEmailLayout.setBoxBackgroundColor(ContextCompat.getColor(getChildBinding().root.context, R.color.edit_text_box_background_negative))

        val errorMessage = if (isEmpty) {
            viewModel.emptyFieldError.value
        } else {
            viewModel.invalidEmailError.value
        }

        getChildBinding().mEmailLayout.error = errorMessage
        getChildBinding().mTopicIcon.visibility = View.GONE
        getChildBinding().mNameClear.visibility = View.VISIBLE
    }

    private fun clearEmailError() {
        getChildBinding().mEmailLayout.isErrorEnabled = false
        getChildBinding().mEmailLayout.setBoxBackgroundColor(ContextCompat.getColor(getChildBinding().root.context, R.color.transparent))
        getChildBinding().mNameClear.visibility = View.GONE
    }

    private fun showCategoryError() {
        getChildBinding().mTopicSpinner.background = ResourcesCompat.getDrawable(resources, R.drawable.spinner_error, null)
        getChildBinding().mErrorText.visibility = View.VISIBLE
    }

    /**
     * An empty string fails Patterns.EMAIL_ADDRESS, so leaving the field empty also shows an
     * error.
     */
    private fun validateEmail(emailInput: String)  : Boolean {
        val valid = Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()

        if (!valid) {
            showEmailError()
        } else {
            clearEmailError()
            getChildBinding().mTopicIcon.visibility = View.VISIBLE
        }

        return valid
    }
}
