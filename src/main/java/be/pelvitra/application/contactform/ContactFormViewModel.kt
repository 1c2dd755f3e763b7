/*
 * Holds the contact form's localized labels, its input LiveData and one validity flag per field.
 * Each validate* call or topic change sets its flag and recomputes formValid. submit() then either
 * builds a Question and sends it through the repository, or posts an error message for the first
 * failing check. Labels and topics are filled only in setLocale, so topics stays empty until that
 * has run.
 */
package be.pelvitra.application.contactform

import android.util.Patterns
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.Question
import app.settings.SettingsService
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.mvvm.BaseViewModel
import java.util.Locale
import javax.inject.Inject

class ContactFormViewModel @Inject constructor(targetServerRepository: SettingsService)
    : BaseViewModel() {

    val topicLabel = MutableLiveData<String>()
    val questionHint = MutableLiveData<String>()
    val messageHint = MutableLiveData<String>()
    val contactInfoTitle = MutableLiveData<String>()
    val emailLabel = MutableLiveData<String>()
    val nameLabel = MutableLiveData<String>()
    val surnameLabel = MutableLiveData<String>()
    val sendButtonText = MutableLiveData<String>()
    val emptyFieldError = MutableLiveData<String>()
    val invalidEmailError = MutableLiveData<String>()
    val topicError = MutableLiveData<String>()
    private val topicsData = MutableLiveData<SparseArray<String>>()
    val topics: LiveData<SparseArray<String>>
        get() = topicsData
    val messageInput = MutableLiveData<String>()

    /**
     * All flags start false, so the form stays invalid until every field has been validated and a
     * topic chosen.
     */
    private var emailValid = false
    private var messageValid = false
    private var nameValid = false
    private var surnameValid = false
    private var formValid = false
    private var topicPosition = 0

    val selectedTopic: Int
        get() = topicPosition

    val emailInput = MutableLiveData<String>()
    val nameInput = MutableLiveData<String>()
    val surnameInput = MutableLiveData<String>()

    val submitError = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    private val repository = targetServerRepository

    val isEmailValid: Boolean
        get() = emailValid

    val isMessageValid: Boolean
        get() = messageValid

    val isNameValid: Boolean
        get() = nameValid

    val isSurnameValid: Boolean
        get() = surnameValid

    override fun onRefresh() {

    }

    /**
     * The checks run in a fixed order and only the first failure is reported. For example, with no
     * topic and an empty message the result is the incorrect-topic text. Surname is the fallback
     * when all the others pass.
     */
    private fun getIncorrectInputMessage(): String {
        return when {
            topicPosition == 0 -> getString("Common.incorrect_topic")
            !messageValid -> getString("Common.incorrect_message_input")
            !emailValid -> getString("Common.incorrect_input_email")
            !nameValid -> getString("Common.incorrect_input_name")
            else -> getString("Common.incorrect_surname_input")
        }
    }

    private fun loadTopics() {
        val array = SparseArray<String>()

        // This produces six entries with keys 0 to 5, where key 0 is the placeholder. The else
        // branch is never reached inside this range.
        for (i in 0 .. 5) {
            val topicName = when (i) {
                0 -> getString("Common.choose_topic")
                1 -> getString("Common.home_title")
                2 -> getString("Common.results_title")
                3 -> getString("Common.scan_title")
                4 -> getString("Common.pos_title")
                5 -> getString("Common.lottery_club_title")
                else -> ""
            }
            array.append(i, topicName)
        }

        topicsData.value = array
    }

    /**
     * A null or blank value is rejected before the matcher runs, so a null is never passed to
     * Pattern.matcher.
     */
    private fun isValidEmail(email: String?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun sendMessage()
    {
        // If topics were never loaded, the empty fallback array makes topic null. Otherwise the
        // topic key equals the spinner position.
        val topic = (topicsData.value ?: SparseArray()).get(topicPosition)
        val name = nameInput.value
        val surname = surnameInput.value
        val email = emailInput.value
        val msg = messageInput.value
        val lang = currentLocale.language
        val question = Question(name, surname, email, topic, msg, lang)
        repository.sendQuestion(question)
    }

    private fun updateFormValidity() {
        // formValid is a cached conjunction. Each setter below recomputes it after changing its
        // own flag; a flag changed without this call would leave submit() acting on a stale value.
        formValid = messageValid && emailValid && nameValid && surnameValid && topicPosition != 0
    }

    fun validateSurname(input: String?) {
        surnameValid = !input.isNullOrBlank()
        updateFormValidity()
    }

    fun validateEmail(input: String?) {
        emailValid = isValidEmail(input)
        updateFormValidity()
    }

    fun validateMessage(input: String?) {
        messageValid = !input.isNullOrBlank()
        updateFormValidity()
    }

    fun validateName(input: String?) {
        nameValid = !input.isNullOrBlank()
        updateFormValidity()
    }

    /**
     * The success message is posted right after sendQuestion returns. The fragment then shows it
     * and dismisses the dialog.
     */
    fun submit() {
        if (formValid) {
            sendMessage()
            successMessage.value = getString("Common.message_send_body")
            AnalyticsHelper.trackContactSent(currentLangCode)
        } else {
            submitError.value = getIncorrectInputMessage()
        }
    }

    /**
     * The position comes directly from the spinner. Position 0 keeps formValid false.
     */
    fun setSelectedTopic(position: Int) {
        this.topicPosition = position
        updateFormValidity()
    }

    /**
     * Every locale change rewrites all labels and rebuilds the topics. Re-posting topicsData makes
     * the fragment rebuild the spinner adapter.
     */
    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        topicLabel.value = getString("Common.what_is_your_question_about")
        questionHint.value = getString("Common.what_would_you_like_to_ask")
        messageHint.value = getString("Common.your_message")
        contactInfoTitle.value = getString("Common.your_contact_info")
        emailLabel.value = getString("Common.email")
        nameLabel.value = getString("Common.name")
        surnameLabel.value = getString("Common.surname")
        sendButtonText.value = getString("Common.button_send")
        emptyFieldError.value = getString("Common.empty_field")
        invalidEmailError.value = getString("Common.invalid_email")
        topicError.value = getString("Common.incorrect_topic_input")
        loadTopics()
    }
}
