/*
 * Startup screen that waits for a locale decision, an access token from SplashViewModel, and the
 * network state. Each change to any of these calls proceedIfReady, which either moves on or shows
 * a single non-cancelable offline dialog whose retry button asks the view model to refresh.
 * navigateNext opens the language picker when no locale was picked. Otherwise, after an update
 * check, it opens onboarding or HomeActivity, passing along any deep link captured by
 * onDeepLinkUnhandled. Campaign extras, deep links and notification clicks are reported to
 * AnalyticsHelper.
 */
package be.pelvitra.application.app.splash

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.containeractivity.ContainerActivity
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.app.onboarding.OnboardingFragment
import be.pelvitra.application.app.splash.child.LanguageFragment
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.binding.FrameBinding
import be.pelvitra.application.opening.AppUpdateChecker
import be.pelvitra.application.opening.LocaleManager
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.navigation.Destination
import java.util.Locale

@Suppress("DEPRECATION")
class SplashActivity : BaseActivity<FrameBinding, SplashViewModel>() {

    enum class LocaleState {
        NOT_INITIALIZED,
        PICKED,
        NOT_PICKED
    }

    enum class ConnectionState {
        INITIALIZING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * NOT_INITIALIZED blocks navigation until onLocaleChanged has run at least once.
     */
    private var initState: LocaleState = LocaleState.NOT_INITIALIZED
    /**
     * Starts as INITIALIZING so that no offline dialog appears before the first network report
     * arrives.
     */
    private var connectionState: ConnectionState = ConnectionState.INITIALIZING
    private var deepLinkUrl: String? = null
    /**
     * A later deep link without a deeplinkID argument keeps the previous id.
     */
    private var deepLinkId: String = ""

    override fun getContainerId(): Int = R.id.splash_activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenMode(true)
        observeNetworkState()
        AnalyticsHelper.handleCampaignBundle(intent?.extras)
    }

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun isUpdateCheckEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModelVariableId(): Int = -1

    override fun setupViewModelObservers(viewLifecycleOwner: LifecycleOwner) {
        with(viewModel) {
            loadState.observe(this@SplashActivity) {
                if (isLoaded()) proceedIfReady()
            }
            // Each token value re-checks readiness, since the token may arrive after the locale.
            accessToken.observe(this@SplashActivity) {
                persistLanguage(it)
                proceedIfReady()
            }
            languageMessage.observe(this@SplashActivity) { event ->
                val viewModel = event ?: return@observe
                // An event that was already handled yields an empty message, which is still
                // tracked.
                val message = viewModel.getContentIfNotHandled() ?: ""
                AnalyticsHelper.trackDeeplink(message, deepLinkId)
                handleNotificationExtras(message)
            }
        }
    }

    override fun onLocaleChanged(locale: Locale?) {
        super.onLocaleChanged(locale)
        // A null locale counts as not picked, which leads to LanguageFragment. The state is set
        // before proceedIfReady so that call sees the new value.
        initState = if (locale != null) LocaleState.PICKED else LocaleState.NOT_PICKED
        proceedIfReady()
        if (locale != null) {
            LocaleManager.setLocale(this.applicationContext, locale)
        }
    }

    override fun onDeepLinkUnhandled(
        linkString: String,
        deepLink: Destination,
    ) {
        deepLinkId = deepLink.getArguments()?.getString("deeplinkID") ?: deepLinkId
        deepLinkUrl = linkString
    }

    private fun handleNotificationExtras(message: String) {
        val id = intent?.extras?.getString("notification_game_id_key") ?: ""
        if (id.isNotEmpty()) {
            AnalyticsHelper.trackNotificationClicked(message, id)
        }
    }

    /**
     * With the locale decided and a token present, cached data or any state other than
     * DISCONNECTED navigates on. DISCONNECTED without cached data shows the dialog instead. For
     * example, PICKED with a token, no cached data and INITIALIZING calls navigateNext. Without
     * both locale and token, only DISCONNECTED reacts, by showing the dialog.
     */
    private fun proceedIfReady() {
        val localeChecked =
            initState != LocaleState.NOT_INITIALIZED
        if (localeChecked && viewModel.hasTokenValue()) {
            if (viewModel.hasPreviouslyLoadedData()) {
                navigateNext()
            } else if (connectionState == ConnectionState.DISCONNECTED) {
                showOfflineDialog()
            } else {
                navigateNext()
            }
            return
        }
        if (connectionState == ConnectionState.DISCONNECTED) showOfflineDialog()
    }

    private fun observeNetworkState() {
        // Only a change from DISCONNECTED to CONNECTED retries. The field is set to CONNECTED
        // before the retry so proceedIfReady does not reshow the dialog. The assignment after the
        // if records every report, including the first one.
        NetworkStateMonitor.getInstance(this).observe(this) { connectionState ->
            if (
                this.connectionState == ConnectionState.DISCONNECTED &&
                connectionState == NetworkStateMonitor.ConnectionState.CONNECTED
            ) {
                this.connectionState = ConnectionState.CONNECTED
                proceedIfReady()
            }
            this.connectionState = if (
                connectionState ==
                NetworkStateMonitor
                    .ConnectionState
                    .CONNECTED
            ) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
        }
    }

    private fun navigateNext() {
        with(viewModel) {
            // A missing access token at this point still ends at the offline dialog.
            if (!hasAccessToken()) {
                showOfflineDialog()
                return
            }
            when (initState) {
                LocaleState.PICKED -> {
                    runAfterUpdateCheck(
                        afterAction = {
                            findOfflineDialog()?.dismiss()
                            if (hasSeenTutorial()) {
                                // deepLinkUrl may be null and is passed under the bundle key as it
                                // is.
                                navigateToActivity(
                                    HomeActivity::class.java,
                                    Bundle().apply { putString("deep_link_action_bundle_key", deepLinkUrl) },
                                )
                            } else {
                                openView(OnboardingFragment::class.java, ContainerActivity::class.java, null)
                                refreshLanguages()
                            }
                        },
                    )
                }
                LocaleState.NOT_PICKED -> {
                    findOfflineDialog()?.dismiss()
                    navigateTo(LanguageFragment::class.java)
                }
                else -> Unit
            }
        }
    }

    /**
     * UPDATED proceeds directly, and UPDATE_RECOMMENDED marks the check as done before proceeding.
     * FORCE_UPDATE stops at its dialog, FAILED shows the offline dialog, and any other state does
     * nothing.
     */
    private fun runAfterUpdateCheck(afterAction: () -> Unit) =
        with(viewModel) {
            when (getUpdateState()) {
                AppUpdateChecker.UpdateStatus.UPDATED -> afterAction()
                AppUpdateChecker.UpdateStatus.FORCE_UPDATE -> showForceUpdateDialog()
                AppUpdateChecker.UpdateStatus.UPDATE_RECOMMENDED -> {
                    AppUpdateChecker.isUpdateChecked = true
                    afterAction()
                }
                AppUpdateChecker.UpdateStatus.FAILED -> showOfflineDialog()
                else -> Unit
            }
        }

    private fun showOfflineDialog() {
        // The tag lookup keeps at most one offline dialog. showNow commits synchronously, so the
        // next lookup already finds it.
        if (findOfflineDialog() != null) return
        InformationDialog
            .create(
                dialogTitle = viewModel.getString("Common.first_login_offline_title"),
                dialogMessage = viewModel.getString("Common.first_login_offline_message"),
                positiveBtnString = viewModel.getString("Common.button_retry"),
                negativeBtnString = "",
                onButtonClick = ::handleInformationDialogClick,
                cancelable = false,
            ).showNow(supportFragmentManager, "OfflineTag")
    }

    private fun findOfflineDialog(): InformationDialog? = supportFragmentManager.findFragmentByTag("OfflineTag") as? InformationDialog

    private fun handleInformationDialogClick(clickId: Int) {
        when (clickId) {
            // Retry only asks the view model to refresh. navigateNext dismisses the dialog through
            // findOfflineDialog once it moves on.
            R.id.information_dialog_btn_positive -> viewModel.refreshState()
        }
    }
}
