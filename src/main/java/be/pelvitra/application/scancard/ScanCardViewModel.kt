package be.pelvitra.application.scancard

import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.opening.CardValidator
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.empty
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import app.settings.SettingsService
import java.util.Locale
import javax.inject.Inject

class ScanCardViewModel @Inject constructor(
    private val welraDorService: LotteryClubCardStore,
    private val targetServerRepository: SettingsService
) : BaseViewModel() {

    val cameraPermissionGranted = MutableLiveData<Boolean>()

    val holdYourCard = MutableLiveData<String>()
    val scanCardWelcomeMessage = MutableLiveData<String>()
    val allowCameraMessage = MutableLiveData<String>()
    val allowCameraButtonTitle = MutableLiveData<String>()
    val orAddYourCardManually = MutableLiveData<String>()

    /**
     * Logs a scan event only when permission is known to be granted. A null value counts as not
     * granted, and a blank language code skips the event.
     */
    private fun syncLanguageCode() {
        if (cameraPermissionGranted.value != true) {
            return
        }
        currentLangCode.takeIf { it.isNotBlank() }
            ?.let { AnalyticsHelper.trackAddCardScan(it) }
    }

    /**
     * A scanned card has only a number, so first and last name are stored empty.
     */
    fun saveScannedCard(cardNumber: String) {
        welraDorService.updateCard(LotteryClubCard(cardNumber, String.empty(), String.empty()))
        targetServerRepository.saveSettings(AnalyticsHelper.deviceId, currentLocale, cardNumber)
    }

    /**
     * Writes only on change so observers are not notified again for the same value. Tracking still
     * runs on every call, so each call with true logs another scan event.
     */
    fun setCameraPermissionGranted(granted: Boolean) {
        if (cameraPermissionGranted.value != granted) {
            cameraPermissionGranted.value = granted
        }
        syncLanguageCode()
    }

    /**
     * Calls super first so currentLangCode matches the new locale. The page event is logged first,
     * then the scan event if permission is granted.
     */
    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)

        holdYourCard.value = localizeString("Common.hold_your_card")
        scanCardWelcomeMessage.value = localizeString("Common.scan_card_welcome_message")
        allowCameraMessage.value = localizeString("Common.scan_card_allow_camera_message")
        allowCameraButtonTitle.value = localizeString("Common.scan_allow_camera_button_title")
        orAddYourCardManually.value = localizeString("Common.or_add_your_card_manually")

        currentLangCode.takeIf { it.isNotBlank() }
            ?.let { AnalyticsHelper.trackAddCardPage(it) }
        syncLanguageCode()
    }

    fun isValidCard(scannedCard: String): Boolean = CardValidator.isValidCard(scannedCard)

    override fun initialize() {}
}
