/*
 * Records onboarding progress as boolean flags in PreferenceStore. The class is open so that
 * OnboardingStepViewModel can reuse the same writes for its page button.
 */
package be.pelvitra.application.app.onboarding

import app.prefs.PreferenceStore
import be.pelvitra.application.mvvm.BaseViewModel
import javax.inject.Inject

open class OnboardingViewModel
@Inject constructor(
    private val prefsService: PreferenceStore
) : BaseViewModel() {

    fun markTutorialSeen() {
        prefsService.putBoolean("has_seen_tutorial", true)
    }

    fun markPushNotificationsHandled() {
        prefsService.putBoolean("push_notifications_handled", false)
    }

    override fun onRefresh() {
        // Noop
    }
}
