/*
 * Runs the splash screen's startup checks: it makes sure an access token is requested and loads
 * the app's version data so the screen can decide whether an update is needed. loadState is
 * switched from dataLoader, and refreshState clears dataLoader only when no usable update status
 * exists yet. When a non-null locale is set, it repeats those checks and emits the new language
 * code through languageMessage.
 */
package be.pelvitra.application.app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.opening.AppUpdateChecker
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.Event
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import app.prefs.PreferenceStore
import app.auth.AuthorizationService
import app.pelvarix.LotteryClubCardStore
import app.settings.SettingsService
import app.session.UpdateModel
import app.session.UpdateRepository
import java.util.Locale
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val updateService: UpdateRepository,
    private val authService: AuthorizationService,
    private val prefsService: PreferenceStore,
    private val targetServerRepository: SettingsService,
    welraDorService: LotteryClubCardStore
)
    : BaseViewModel()
{

    private val mutableLanguageMessage = MutableLiveData<Event<String>>()
    val languageMessage: LiveData<Event<String>>
        get() = mutableLanguageMessage

    val accessToken: LiveData<String>
    /**
     * Read once at construction, so later card changes are not picked up here; falls back to an
     * empty string when no card value exists.
     */
    private val lotteryClubCardNumber = welraDorService.card.value?.cardNumber ?: ""

    private val dataLoader = ClearableLiveData()

    /**
     * Each new value from dataLoader makes switchMap call the version source again, and loadState
     * then follows that new source.
     */
    val loadState: LiveData<Resource<UpdateModel>> = dataLoader.switchMap {
        if ("release" == "release")
            updateService.getVersions()
        else {
           MutableLiveData<Resource<UpdateModel>>().apply {

               val fakeVC = 378
               value = Resource.success(UpdateModel(fakeVC, fakeVC))
           }
        }
    }

    /**
     * accessToken must be assigned before requestAuthIfMissing runs, because hasAccessToken reads
     * accessToken.value.
     */
    init {
        accessToken = authService.tokenLiveData
        requestAuthIfMissing()
    }

    fun hasPreviouslyLoadedData() = prefsService.getBoolean("has_previously_loaded_data")

    fun getUpdateState(): AppUpdateChecker.UpdateStatus = computeUpdateState()
    /**
     * A null or blank token both count as missing.
     */
    fun hasAccessToken(): Boolean {
        val tk = accessToken.value
        return tk != null && tk.isNotBlank()
    }
    /**
     * Unlike hasAccessToken, a blank token still counts here.
     */
    fun hasTokenValue(): Boolean = accessToken.value != null

    /**
     * The elvis operator binds tighter than !=, so a missing value counts as LOADING; the result
     * is true only once a status other than LOADING has arrived.
     */
    fun isLoaded(): Boolean = loadState.value?.status ?: Status.LOADING != Status.LOADING

    /**
     * A null locale does nothing; otherwise the string is passed to
     * AnalyticsHelper.onFirebaseToken.
     */
    fun persistLanguage(forcedLocale: String?) {
        forcedLocale?.let {
            AnalyticsHelper.onFirebaseToken(it)
        }
    }


    /**
     * The token request runs first, then the version reload check.
     */
    fun refreshState() {
        requestAuthIfMissing()
        reloadIfNeeded()
    }

    private fun reloadIfNeeded() {
        // Only NOT_CHECKED and FAILED clear dataLoader, the source loadState is switched from; any
        // other checked status keeps the loaded versions.
        when (getUpdateState()) {
            AppUpdateChecker.UpdateStatus.NOT_CHECKED, AppUpdateChecker.UpdateStatus.FAILED -> {
                dataLoader.clear()
            }
            else -> { }
        }
    }

    private fun requestAuthIfMissing() {
        if (!hasAccessToken()) {
            // The callback is empty, so nothing here reacts to the fetch result.
            authService.fetchFirebaseToken {  }
        }
    }

    override fun setLocale(locale: Locale?) {
        // The base class handles the locale first, so currentLangCode below is read after that.
        super.setLocale(locale)
        if (locale != null) {
            refreshState()
            mutableLanguageMessage.value = Event(currentLangCode)
        }
    }

    override fun onRefresh() {
    }

    /**
     * Stays NOT_CHECKED while loadState is empty or loading; otherwise AppUpdateChecker judges the
     * loaded data, which may still be null.
     */
    private fun computeUpdateState(): AppUpdateChecker.UpdateStatus {
        var status = AppUpdateChecker.UpdateStatus.NOT_CHECKED
        if (isLoaded()) {
            status = AppUpdateChecker.checkVersion(loadState.value?.data)
        }
        return status
    }

    fun refreshLanguages() {
        // Every main-lottery DrawType name, plus "general" and "lotteryclub", maps to false; with
        // two main lotteries that gives four entries. A DrawType named "general" would be
        // overwritten by the fixed key.
        val map = DrawType.values()
            .filter { it.isMainLottery() }
            .associate { it.toString() to false }
            .toMutableMap()
            .apply {
                this["general"] = false
                this["lotteryclub"] = false
            }

        targetServerRepository.saveAllSettings(AnalyticsHelper.getDeviceId(), currentLocale, lotteryClubCardNumber, map)
    }

    fun hasSeenTutorial() = prefsService.getBoolean("has_seen_tutorial")

}
