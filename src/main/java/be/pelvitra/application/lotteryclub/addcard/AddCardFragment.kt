/*
 * Drives the add card form. The card number is checked in three places: when the field loses
 * focus, when save is tapped and on resume. Each goes through validateAndShow, which either shows
 * the correct icon or calls showCardError. resetCardInput clears the error styling when the field
 * gains focus, on pause, and before a success is shown. Only a save that passes validation reaches
 * viewModel.saveCard, with the number and both names trimmed. In the toolbar the back arrow
 * requests back navigation and the cancel text requests an activity refresh.
 */
package be.pelvitra.application.lotteryclub.addcard

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.AddCardBaseBinding
import be.pelvitra.application.lotteryclub.ButtonEnablingWatcher
import be.pelvitra.application.lotteryclub.CardFormStyler
import be.pelvitra.application.lotteryclub.NameInputFilters
import be.pelvitra.application.opening.CardValidator
import com.google.android.material.textfield.TextInputEditText

/**
 * Form for entering a card number and an optional first name and surname. A valid save stores the
 * card, and the club tab, which follows the stored card, then shows the member page.
 */
class AddCardFragment : BaseToolbarFragment<AddCardBaseBinding, AddCardViewModel>() {
    override fun getContentLayoutId() = R.layout.fragment_add_card
    override fun getViewModelClass() = AddCardViewModel::class.java
    override fun getViewModelVariableId() = 2

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        // Every text change of the card number is fed to a watcher that holds the save button.
        getChildBinding().cardNumberInput.addTextChangedListener(ButtonEnablingWatcher(getChildBinding().saveButton))
        CardFormStyler.style(getChildBinding().scrollContainer)
        // Both name fields get the same pair of filters: letters only and a maximum length.
        getChildBinding().nameInput.filters = arrayOf(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())
        getChildBinding().surnameInput.filters = arrayOf(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())

        // Losing focus validates what was typed. Gaining focus clears the error state and the
        // correct icon so no stale marker stays while the user edits.
        getChildBinding().cardNumberInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val cardNumber = (view as TextInputEditText).text.toString()
                validateAndShow(cardNumber)
            } else {
                resetCardInput()
                getChildBinding().correctImage.visibility = View.GONE
            }
        }

        getChildBinding().saveButton.setOnClickListener {
            val cardNumber = "${getChildBinding().cardNumberLayout.editText?.text}".trim()
            // An invalid number shows the error and stops here, so nothing is tracked or saved.
            if (validateAndShow(cardNumber)){
                // Blank name fields trim to empty strings and are saved as such, which keeps both
                // names optional.
                val firstName = "${getChildBinding().nameLayout.editText?.text}".trim()
                val lastName = "${getChildBinding().surnameLayout.editText?.text}".trim()
                AnalyticsHelper.trackCheckCardDetailsSave(viewModel.currentLangCode)
                viewModel.saveCard(cardNumber, firstName, lastName)
            }
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setSecondaryTypeface(null, 0)
        // The secondary toolbar text, labelled cancel in initViews, triggers
        // requestActivityRefresh rather than back navigation.
        setSecondaryClickListener(View.OnClickListener { requestActivityRefresh() })
        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
        setPrimaryClickListener(View.OnClickListener { requestBackNavigation() })
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.add_your_card"))
        showSecondaryText(viewModel.getString("Common.button_cancel"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // The observer does nothing. savedCardNumber is read directly in onResume and
        // showCardError.
        viewModel.savedCardNumber.observe(viewLifecycleOwner, Observer { })
    }

    override fun onDestroyView() {
        // The listener is removed before super so a focus change during teardown can't run
        // validation against a view being destroyed.
        getChildBinding().cardNumberInput.onFocusChangeListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Only the error styling is cleared on pause. The correct icon keeps its visibility.
        resetCardInput()
    }

    override fun onResume() {
        super.onResume()
        // With no saved number both markers are cleared. Otherwise the saved number, for example
        // one restored from state, is checked again so the icons match it.
        if (viewModel.savedCardNumber.value.isNullOrBlank()) {
            resetCardInput()
            getChildBinding().correctImage.visibility = View.GONE
        } else {
            validateAndShow(viewModel.savedCardNumber.value.toString())
        }
    }

    /**
     * Returns true only when CardValidator accepts the number. Every accepted check sends an
     * analytics event, so focus loss, resume and save can each send one for the same number.
     */
    private fun validateAndShow(cardNumber: String): Boolean {
        if (!CardValidator.isValidCard(cardNumber)) {
            showCardError()
        } else {
            resetCardInput()
            getChildBinding().correctImage.visibility = View.VISIBLE
            AnalyticsHelper.trackCheckCardDetails(viewModel.currentLangCode)
            return true
        }
        return false
    }

    private fun showCardError() {
        val isEmpty = viewModel.savedCardNumber.value.isNullOrEmpty()
        getChildBinding().cardNumberLayout.isErrorEnabled = true
        getChildBinding().cardNumberLayout.setBoxBackgroundColor(ContextCompat.getColor(getChildBinding().cardNumberInput.context, R.color.edit_text_box_background_negative))
        // The message is chosen from savedCardNumber rather than the typed text: enterCardNumber
        // when it is null or empty, cardNumberError otherwise.
        getChildBinding().cardNumberLayout.error = if (isEmpty) viewModel.enterCardNumber.value else viewModel.cardNumberError.value
        getChildBinding().correctImage.visibility = View.GONE
        getChildBinding().errorImage.visibility = View.VISIBLE
    }

    private fun resetCardInput() {
        getChildBinding().cardNumberLayout.isErrorEnabled = false
        // The transparent box background undoes the negative colour set in showCardError.
        getChildBinding().cardNumberLayout.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        getChildBinding().errorImage.visibility = View.GONE
    }
}
