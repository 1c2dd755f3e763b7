package be.pelvitra.application.app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pelvarix.LotteryClubCardStore
import app.prefs.PreferenceStore
import app.prompt.PromptType
import app.settings.SettingsService
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleModel
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleViewModel
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import javax.inject.Inject

/**
 * HomeActivity's state: the notification-permission prompt, the scan tutorial and the rate
 * prompt that ScanViewModel counts scans for.
 */
class HomeViewModel @Inject constructor(
    private val prefs: PreferenceStore,
    private val targetServerRepository: SettingsService,
    private val welraDorService: LotteryClubCardStore,
    private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {

    private val pushNotificationsHandled = MutableLiveData<Boolean?>()
    private var bubbleShown = false

    fun initialize() {
        readPushNotificationsHandled()
    }

    /**
     * Nothing to release: the flag is read once, when the home opens. The prompt's own answer
     * shows the scan tutorial, so a change the home stores is not read back.
     */
    fun unregisterPreferenceListener() {
    }

    /**
     * Null until onboarding has stored an answer, so users who never saw the prompt are not asked.
     */
    private fun readPushNotificationsHandled() {
        pushNotificationsHandled.value =
            if (prefs.preferences.contains(PUSH_HANDLED_KEY)) prefs.getBoolean(PUSH_HANDLED_KEY) else null
    }

    fun getPushNotificationsHandled(): LiveData<Boolean?> = pushNotificationsHandled

    fun markPushNotificationsHandled() {
        prefs.putBoolean(PUSH_HANDLED_KEY, true)
    }

    fun isBubbleShown(): Boolean = bubbleShown

    fun setBubbleShown(shown: Boolean) {
        bubbleShown = shown
    }

    fun getScanTutorialBubble(): ShowcaseBubbleViewModel = viewModelFactory.provideShowCaseBubble(
        ShowcaseBubbleModel(PromptType.NEXT_TIP, titleKey = "Common.scan_overlay_title", textBodyKey = "Common.scan_overlay_message", blueButtonKey = "Common.ok_capital")
    )

    /**
     * Registers this device with the server, so notification settings made next reach it.
     */
    fun updateTargetServer() {
        val cardNumber = welraDorService.card.value?.cardNumber ?: ""
        targetServerRepository.saveSettings(AnalyticsHelper.getDeviceId(), currentLocale, cardNumber)
    }

    /**
     * After six scans the user is asked to rate the app, until the prompt has been dismissed
     * three times or answered.
     */
    fun getShowRateDialog(): Boolean =
        prefs.getInt(SCANS_KEY) >= 6 && prefs.getInt(DISMISSED_KEY) < 3

    fun onRateDialogDismissed() {
        prefs.putInt(DISMISSED_KEY, prefs.getInt(DISMISSED_KEY) + 1)
        prefs.putInt(SCANS_KEY, 0)
    }

    fun suppressRateDialog() {
        prefs.putInt(DISMISSED_KEY, 3)
    }

    override fun onRefresh() {
    }

    private companion object {
        const val PUSH_HANDLED_KEY = "push_notifications_handled"
        const val SCANS_KEY = "times_scan_is_used"
        const val DISMISSED_KEY = "times_rate_dialog_dismissed"
    }
}
