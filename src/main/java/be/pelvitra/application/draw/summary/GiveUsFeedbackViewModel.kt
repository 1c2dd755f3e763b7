package be.pelvitra.application.draw.summary

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.settings.SettingsService
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.experience.Experience
import be.pelvitra.application.app.customviews.experience.ExperienceListener
import be.pelvitra.application.app.customviews.experience.ExperienceRating
import be.pelvitra.application.app.customviews.experience.ExperienceViewModel
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import java.util.Locale
import javax.inject.Inject

class GiveUsFeedbackViewModel @Inject constructor(
    viewModelFactory: ViewModelFactory,
    private val targetServerRepository: SettingsService
) : BaseViewModel() {

    /**
     * Holds NOT_SELECTED until the user picks a rating; isFormValid rejects the form in that
     * state.
     */
    private var selectedExperience = ExperienceRating.NOT_SELECTED

    val headerText = MutableLiveData<String>()
    val infoText = MutableLiveData<String>()
    val experienceHeader = MutableLiveData<String>()
    val tellUsMoreText = MutableLiveData<String>()
    val emailTitle = MutableLiveData<String>()
    val sendButtonText = MutableLiveData<String>()
    val emailLabel = MutableLiveData<String>()
    val messageLabel = MutableLiveData<String>()

    val emailText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    /**
     * The items appear in rating order, worst to best, and all start unselected.
     */
    val experienceItems = ArrayList<ExperienceViewModel>().apply {
        add(viewModelFactory.provideExperience(Experience("Common.feedback_form_experience_terrible", false, R.drawable.emoji_sick, ExperienceRating.TERRIBLE)))
        add(viewModelFactory.provideExperience(Experience("Common.feedback_form_experience_bad", false, R.drawable.emoji_unhappy, ExperienceRating.BAD)))
        add(viewModelFactory.provideExperience(Experience("Common.feedback_form_experience_meh", false, R.drawable.emoji_meh, ExperienceRating.MEH)))
        add(viewModelFactory.provideExperience(Experience("Common.feedback_form_experience_great", false, R.drawable.emoji_blushyface, ExperienceRating.GREAT)))
        add(viewModelFactory.provideExperience(Experience("Common.feedback_form_experience_awesome", false, R.drawable.emoji_loveface, ExperienceRating.AWESOME)))
    }

    /**
     * Only validateEmail sets this, so it reflects the last text checked.
     */
    private var emailInvalid = false

    /**
     * An email error takes precedence over a missing rating when both apply.
     */
    val errorMessage: String
        get() = if (emailInvalid) localizeString("Common.incorrect_input_email") else localizeString("Common.missing_experience")

    val isEmailInvalid: Boolean
        get() = emailInvalid

    val isFormValid: Boolean
        get() = !emailInvalid && selectedExperience != ExperienceRating.NOT_SELECTED

    private fun deselectOthers(newSelectedExperience: ExperienceViewModel) {
        // Keeps at most one item selected. Each deselected item is invalidated so its view
        // refreshes.
        experienceItems.filter { it != newSelectedExperience }.forEach { it.model.selected = false; it.invalidate(it.model) }
    }

    fun selectExperience(selected: Boolean, experienceViewModel: ExperienceViewModel) {
        val experience = experienceViewModel.model
        experience.selected = selected
        experienceViewModel.invalidate(experience)
        if (selected) {
            selectedExperience = experience.rating
            deselectOthers(experienceViewModel)
        } else {
            // Unticking the current item leaves no rating, so the form becomes invalid again.
            selectedExperience = ExperienceRating.NOT_SELECTED
        }
    }

    fun submitFeedback() {
        // The rating is sent as its enum ordinal, so reordering ExperienceRating changes the value
        // sent. The message and email may be null.
        targetServerRepository.sendFeedback(messageText.value, emailText.value, selectedExperience.ordinal, currentLocale.language)
    }

    override fun setLocale(locale: Locale?) {
        // Every label is re-localized whenever the locale changes.
        super.setLocale(locale)
        headerText.value = localizeString("Common.feedback_form_header")
        infoText.value =  localizeString("Common.feedback_form_info")
        experienceHeader.value = localizeString("Common.feedback_form_experience_header")
        tellUsMoreText.value =  localizeString("Common.feedback_form_tell_us_more")
        emailTitle.value =  localizeString("Common.email_text_field_title")
        sendButtonText.value =  localizeString("Common.button_send")
        emailLabel.value =  localizeString("Common.feedback_form_email")
        messageLabel.value =  localizeString("Common.your_message")
    }

    override fun onRefresh() = Unit

    fun validateEmail(email: String): Boolean {
        emailInvalid = when (email.isBlank()) {
            true -> false
            false -> !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        return emailInvalid
    }

    fun createSelectionListener(experience: ExperienceViewModel) : ExperienceListener{
        // Each listener is bound to one item, so a selection change applies to that item only.
        return object : ExperienceListener{
            override fun onSelectionChanged(selected: Boolean) {
                selectExperience(selected, experience)
            }
        }
    }
}
