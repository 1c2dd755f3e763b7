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
 * card and finishes the hosting activity.
 */
class AddCardFragment : BaseToolbarFragment<AddCardBaseBinding, AddCardViewModel>() {
    override fun getContentLayoutId() = R.layout.fragment_add_card
    override fun getViewModelClass() = AddCardViewModel::class.java
    override fun getViewModelVariableId() = 2

    override fun onChildViewCreated(view: View) {
        super.onChildViewCreated(view)
        childBinding.cardEditText.addTextChangedListener(ButtonEnablingWatcher(childBinding.saveCardBtn))
        CardFormStyler.style(childBinding.addCardRoot)
        childBinding.nameEditText.filters = arrayOf(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())
        childBinding.surnameEditText.filters = arrayOf(NameInputFilters.lettersOnlyFilter(), NameInputFilters.maxLengthFilter())

        // The number is checked when the field loses focus. When the field regains focus, the
        // error state and tick are cleared so the user edits without stale feedback.
        childBinding.cardEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val cardNumber = (view as TextInputEditText).text.toString()
                validateAndShow(cardNumber)
            } else {
                resetCardInput()
                childBinding.correctImage.visibility = View.GONE
            }
        }

        childBinding.saveCardBtn.setOnClickListener {
            // The text is trimmed before it is validated and saved, so surrounding spaces never
            // reach the store.
            val cardNumber = "${childBinding.cardNumberEt.editText?.text}".trim()
            // Saving happens only for a valid number. validateAndShow also shows the tick or the
            // error as a side effect.
            if (validateAndShow(cardNumber)){
                val firstName = "${childBinding.nameEt.editText?.text}".trim()
                val lastName = "${childBinding.surnameEt.editText?.text}".trim()
                AnalyticsHelper.trackCheckCardDetailsSave(viewModel.currentLangCode)
                viewModel.saveCard(cardNumber, firstName, lastName)
                activity?.finish()
            }
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setSecondaryTypeface(null, 0)
        secondaryClickListener = View.OnClickListener { refreshActivity() }
        setPrimaryDrawable(ContextCompat.getDrawable(childBinding.root.context, R.drawable.arrow_back))
        primaryClickListener = View.OnClickListener { requestBackNavigation() }
    }

    override fun initViews() {
        setTitle(viewModel.localizeString("Common.add_your_card"))
        showSecondaryText(viewModel.localizeString("Common.button_cancel"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // This observer does nothing. savedCardNumber is read directly through value in onResume
        // and showCardError.
        viewModel.savedCardNumber.observe(viewLifecycleOwner, Observer { })
    }

    override fun onDestroyView() {
        // The focus listener is detached before the view is torn down, so it no longer refers to
        // this fragment's binding.
        childBinding.cardEditText.onFocusChangeListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        resetCardInput()
    }

    override fun onResume() {
        super.onResume()
        // A restored number is validated again on resume, so the tick or error matches it. With no
        // restored number, the field is shown neutral.
        if (viewModel.savedCardNumber.value.isNullOrBlank()) {
            resetCardInput()
            childBinding.correctImage.visibility = View.GONE
        } else {
            validateAndShow(viewModel.savedCardNumber.value.toString())
        }
    }

    /**
     * Returns true only for a valid number. A valid number shows the tick and sends an analytics
     * event; an invalid one shows the error and hides the tick.
     */
    private fun validateAndShow(cardNumber: String): Boolean {
        if (!CardValidator.isValidCard(cardNumber)) {
            showCardError()
        } else {
            resetCardInput()
            childBinding.correctImage.visibility = View.VISIBLE
            AnalyticsHelper.trackCheckCardDetails(viewModel.currentLangCode)
            return true
        }
        return false
    }

    private fun showCardError() {
        // The message depends on the restored savedCardNumber, not on the text in the field. A
        // null or empty value selects the "enter card number" prompt.
        val isEmpty = viewModel.savedCardNumber.value.isNullOrEmpty()
        childBinding.cardNumberEt.isErrorEnabled = true
        childBinding.cardNumberEt.setBoxBackgroundColor(ContextCompat.getColor(childBinding.cardEditText.context, R.color.edit_text_box_background_negative))
        childBinding.cardNumberEt.error = if (isEmpty) viewModel.enterCardNumber.value else viewModel.cardNumberError.value
        childBinding.correctImage.visibility = View.GONE
        childBinding.errorImage.visibility = View.VISIBLE
    }

    private fun resetCardInput() {
        childBinding.cardNumberEt.isErrorEnabled = false
        childBinding.cardNumberEt.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        childBinding.errorImage.visibility = View.GONE
    }
}
