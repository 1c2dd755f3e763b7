package be.pelvitra.application.carddetails

import android.graphics.Typeface
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.databinding.FragmentEditCardBinding
import be.pelvitra.application.opening.CardValidator
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.lotteryclub.ButtonEnablingWatcher
import be.pelvitra.application.lotteryclub.CardFormStyler
import be.pelvitra.application.lotteryclub.NameInputFilters
import com.google.android.material.textfield.TextInputEditText

class EditCardFragment :
    BaseToolbarFragment<FragmentEditCardBinding, CardDetailsViewModel>() {

    protected override fun getContentLayoutId(): Int {
        return R.layout.fragment_edit_card
    }

    override fun onChildViewCreated(view: View) {
        super.onChildViewCreated(view)

        CardFormStyler.style(childBinding.editCardRoot)

        childBinding.nameEditText.filters =
            arrayOf(NameInputFilters.lettersOnlyFilter, NameInputFilters.maxLengthFilter)
        childBinding.surnameEditText.filters = arrayOf(NameInputFilters.lettersOnlyFilter,
            NameInputFilters.maxLengthFilter)
        childBinding.correctImage.visibility = VISIBLE
        // disable hint animations until some initial state is established
        childBinding.cardNumberEt.isHintAnimationEnabled = false
        childBinding.cardEditText.addTextChangedListener(ButtonEnablingWatcher(childBinding.saveChangesBtn))
        // validation logic
        childBinding.cardEditText.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (!hasFocus) {
                        // Validation runs when the field loses focus. Regaining focus clears the
                        // error and the check mark, so no stale state shows while typing.
                        validateCardNumber((v as TextInputEditText).text.toString())
                    } else {
                        clearErrorState()
                        childBinding.correctImage.visibility = GONE // do not show the check mark
                    }
                }
            }

        childBinding.saveChangesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The number is validated again on save because focus may never have left the
                // field. Only a valid number is saved; names are trimmed and may be empty.
                val number = childBinding.cardNumberEt.editText?.text.toString().trim()
                if (validateCardNumber(number)) {
                    val firstName = childBinding.nameEt.editText?.text.toString().trim()
                    val lastName = childBinding.surnameEt.editText?.text.toString().trim()
                    AnalyticsHelper.trackSaveCard(viewModel.currentLangCode)
                    viewModel.saveCard(number, firstName, lastName)
                }
            }
        })
        childBinding.deleteCardBtn.setOnClickListener {
            AnalyticsHelper.trackDeleteCard(viewModel.currentLangCode)
            showDeleteConfirmation()
        }
        // hint animations stay off until the card has been loaded
        setHintAnimationsEnabled(enabled = false)
    }

    override fun onChildReady() {
        super.onChildReady()

        setToolbarColorTheme()
        setSecondaryTypeface(null, Typeface.NORMAL)
        setSecondaryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestBackNavigation()
            }
        })
        childBinding.root.let {
            setPrimaryDrawable(ContextCompat.getDrawable(it.context, R.drawable.arrow_back))
        }
        setPrimaryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestBackNavigation()
            }
        })
    }

    protected override fun getViewModelVariableId(): Int {
        return 27
    }

    override fun initViews() {
        val title = viewModel.localizeString("Common.edit")
        setTitle(title)
        val cancel = viewModel.localizeString("Common.button_cancel")
        showSecondaryText(cancel)
    }

    override fun getViewModelClass(): Class<CardDetailsViewModel> {
        return CardDetailsViewModel::class.java
    }

    protected override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.cardResult.observe(viewLifecycleOwner, { event ->
            event?.contentIfNotHandled?.run {
                viewModel.populateCard(this)
                // Posted so hint animations come back on only after the loaded values are laid
                // out, which keeps filled fields from animating their hints. The view check skips
                // this if the view was destroyed before the post ran.
                childBinding.root.post {
                    if (view != null) {
                        setHintAnimationsEnabled(true)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Cleared before teardown so a focus loss during destruction cannot validate against a
        // binding that is going away.
        childBinding.cardEditText.onFocusChangeListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Error styling is dropped on pause and rebuilt on resume.
        super.onPause()
        // always reset the field state.
        clearErrorState()
    }

    override fun onResume() {
        super.onResume()
        // On return, a non-blank stored number is revalidated. A blank or null number only resets
        // the error and check mark.
        viewModel.cardNumberValue.value?.also {
            if (it.isNotBlank()) {
                validateCardNumber(viewModel.cardNumberValue.value.toString())
            } else {
                clearErrorState()
                childBinding.correctImage.visibility = GONE
            }
        } ?: run {
            clearErrorState()
            childBinding.correctImage.visibility = GONE
        }
    }

    private fun showDeleteConfirmation() {
        val dialog = InformationDialog.create(
            message = viewModel.localizeString("Common.delete_card_description"),
            positiveText = viewModel.localizeString("Common.button_remove"),
            negativeText = viewModel.localizeString("Common.button_cancel"),
            onButtonClick = this::handleRemoveClick)
        dialog.showDialog(childFragmentManager)
    }

    private fun handleRemoveClick(buttonId: Int) {
        // Only the positive button removes the card; any other button just closes the dialog.
        if (buttonId == R.id.information_dialog_btn_positive) {
            viewModel.clearCard()
        }
    }

    private fun validateCardNumber(value: String): Boolean {
        return if (!CardValidator.isValidCard(value)) {
            showCardNumberError()
            false
        } else {
            clearErrorState()
            childBinding.correctImage.visibility = VISIBLE
            true
        }
    }

    private fun showCardNumberError() {
        // This reads the view model's value, not the checked string. A null or empty value gets
        // the "enter card number" message instead of the invalid-number message.
        val isEmptyError =
            viewModel.cardNumberValue.value?.isNotEmpty() != true
        childBinding.cardNumberEt.isErrorEnabled = true
        childBinding.cardNumberEt.setBoxBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.edit_text_box_background_negative))
        childBinding.cardNumberEt.error = if (isEmptyError) {
            viewModel.enterCardNumber.value
        } else {
            viewModel.cardNumberErrorMessage.value
        }
        // hide the check mark and show the error icon instead
        childBinding.correctImage.visibility = GONE
        childBinding.errorImage.visibility = VISIBLE
    }

    /**
     * Leaves the check mark alone; each caller decides whether to show it.
     */
    private fun clearErrorState() {
        childBinding.cardNumberEt.isErrorEnabled = false
        childBinding.cardNumberEt.setBoxBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.transparent))
        childBinding.errorImage.visibility = GONE
    }

    private fun setHintAnimationsEnabled(enabled: Boolean) {
        childBinding.cardNumberEt.isHintAnimationEnabled = enabled
        childBinding.nameEt.isHintAnimationEnabled = enabled
        childBinding.surnameEt.isHintAnimationEnabled = enabled
    }
}
