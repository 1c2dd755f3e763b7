package be.pelvitra.application.lotteryclub.addcard

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.mvvm.BaseViewModel
import app.settings.SettingsService
import java.util.Locale
import javax.inject.Inject

/**
 * Holds the localized labels for the add-card form and persists the entered card.
 */
class AddCardViewModel @Inject constructor(private val welraDorService: LotteryClubCardStore, private val targetServerRepository: SettingsService) : BaseViewModel() {

  val checkInfo = MutableLiveData<String>()
  val yourCardNumber = MutableLiveData<String>()
  val cardNumberLabel = MutableLiveData<String>()
  val cardNumberError = MutableLiveData<String>()
  val enterCardNumber = MutableLiveData<String>()
  val helloText = MutableLiveData<String>()
  val pleaseEnterInfo = MutableLiveData<String>()
  val nameOptional = MutableLiveData<String>()
  val surnameOptional = MutableLiveData<String>()
  val saveButton = MutableLiveData<String>()
  val savedCardNumber = MutableLiveData<String>()

    fun saveCard(cardNumber: String, userName: String, userSurname: String) {
        // The card is stored locally, and the settings service also receives the device id, the
        // current locale and the same card number.
        welraDorService.setCard(LotteryClubCard(cardNumber, userName, userSurname))
        targetServerRepository.saveSettings(AnalyticsHelper.getDeviceId(), currentLocale, cardNumber)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        savedInstanceState?.let {
            // A missing key yields null, which onResume treats as blank.
            savedCardNumber.value = it.getString("lottery_club_card_number")
        }
    }

    override fun setLocale(locale: Locale) {
      super.setLocale(locale)
      // Every label is reassigned on each locale change, so bound text switches language without a
      // reload.
      checkInfo.value = localizeString("Common.check_your_information")
      yourCardNumber.value = localizeString("Common.your_card_number")
      cardNumberLabel.value = localizeString("Common.card_number")
      cardNumberError.value = localizeString("Common.card_number_error_message")
      enterCardNumber.value = localizeString("Common.enter_card_number")
      helloText.value = localizeString("Common.hi_there")
      pleaseEnterInfo.value = localizeString("Common.please_enter_information")
      nameOptional.value = localizeString("Common.name_optional")
      surnameOptional.value = localizeString("Common.surname_optional")
      saveButton.value = localizeString("Common.save_button")
    }

    override fun loadData() {}
}
