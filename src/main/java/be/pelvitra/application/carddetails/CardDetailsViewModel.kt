package be.pelvitra.application.carddetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.opening.Event
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.map
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import app.settings.SettingsService
import java.util.Locale
import javax.inject.Inject

/**
 * Backs the card details screen. The label fields hold localized text that setLocale fills, and
 * the three *Value fields hold the editable card data.
 */
class CardDetailsViewModel @Inject constructor(
    private val welraDorService: LotteryClubCardStore,
    private val targetServerRepository: SettingsService
) : BaseViewModel() {

    val incorrectInformation = MutableLiveData<String>()
    val yourCardNumber = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val cardNumberErrorMessage = MutableLiveData<String>()
    val enterCardNumber = MutableLiveData<String>()
    val yourPersonalInfo = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val surname = MutableLiveData<String>()
    val saveChanges = MutableLiveData<String>()
    val youCanSaveOneCard = MutableLiveData<String>()
    val deleteMyCard = MutableLiveData<String>()

    val cardNumberValue = MutableLiveData<String>()
    val userNameValue = MutableLiveData<String>()
    val userSurnameValue = MutableLiveData<String>()

    /**
     * Wraps each card the store emits in a new Event, so every change reaches observers as a
     * separate Event.
     */
    val cardResult: LiveData<Event<LotteryClubCard>> = map(welraDorService.card) { Event(it) }

    /**
     * Updates the store and the server settings with the same card number so the two stay in step.
     * Names and number are passed through here without validation.
     */
    fun saveCard(cardNumber: String, userName: String, userSurname: String) {
        welraDorService.updateCard(LotteryClubCard(cardNumber, userName, userSurname))
        targetServerRepository.saveSettings(AnalyticsHelper.deviceId, currentLocale, cardNumber)
    }

    /**
     * Fills the editable fields from the stored card and records an edit-card analytics event in
     * the current language.
     */
    fun populateCard(userCard: LotteryClubCard) {
        cardNumberValue.value = userCard.cardNumber
        userNameValue.value = userCard.firstName
        userSurnameValue.value = userCard.lastName

        AnalyticsHelper.trackEditCard(currentLangCode)
    }

    /**
     * Calls super first so localizeString uses the new locale before the labels are refilled.
     */
    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)

        incorrectInformation.value = localizeString("Common.incorrect_information")
        yourCardNumber.value = localizeString("Common.your_card_number")
        cardNumber.value = localizeString("Common.card_number")
        cardNumberErrorMessage.value = localizeString("Common.card_number_error_message")
        enterCardNumber.value = localizeString("Common.enter_card_number")
        yourPersonalInfo.value = localizeString("Common.your_personal_info")
        name.value = localizeString("Common.name_optional")
        surname.value = localizeString("Common.surname_optional")
        saveChanges.value = localizeString("Common.save_changes")
        youCanSaveOneCard.value = localizeString("Common.you_can_save_one_card")
        deleteMyCard.value = localizeString("Common.delete_my_card")
    }
    
    /**
     * Passing null removes the stored card, and an empty string replaces the card number in the
     * settings.
     */
    fun clearCard() {
        welraDorService.updateCard(null)
        targetServerRepository.saveSettings(AnalyticsHelper.deviceId, currentLocale, "")
    }

    override fun initialize() {}
}
