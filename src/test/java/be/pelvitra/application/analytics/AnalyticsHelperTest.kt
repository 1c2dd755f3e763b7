/*
 * Checks analytics as AnalyticsHelper.init sets them up, read back from MobileCore and
 * CampaignClassic classes that record what they receive. The tests cover the configured app id and
 * extensions, a scan result's state data, menu navigation actions and campaign clicks. init runs
 * before each test on the Robolectric application. Each test then reads the last recorded state,
 * action or click, or compares counts before and after a call.
 */
package be.pelvitra.application.analytics

import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.opening.AppEnvironment
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Analytics as the app start sets it up (AnalyticsHelper.init), read back from the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        AnalyticsHelper.init(app)
    }

    @Test
    fun initStartsTheSdkWithTheAppIdAndAScreenReachesItWithItsData() {
        // The configured app id is the current environment's launch code.
        assertEquals(AppEnvironment.current().launchCode, MobileCore.getConfiguredAppId())
        assertTrue(MobileCore.getRegisteredExtensions().containsAll(listOf("Identity", "Lifecycle", "UserProfile",
            "Signal", "Analytics", "MobileServices", "CampaignClassic", "Assurance")))
        // Read from the default shared preferences after init; the scan hit must carry this same
        // id.
        val deviceId = PreferenceManager.getDefaultSharedPreferences(app).getString("deviceId", null)

        AnalyticsHelper.trackScanResult("nl", ScanStatus.WINNER_CASH, DrawType.Elot, "card-7",
            BoardDataModel(userId = 12, terminalId = 34))

        val hit = MobileCore.getTrackedStates().last()
        assertEquals("/scan/result", hit.name)
        // WINNER_CASH becomes the page version "winner_cash", DrawType.Elot shows up as the
        // product ";euromillions", and the user id 12 and terminal id 34 are sent as strings.
        assertEquals(mapOf("dataLayer.applanguage" to "nl", "dataLayer.deviceID" to deviceId,
            "dataLayer.pageversion" to "winner_cash", "&&products" to ";euromillions",
            "dataLayer.clubCardId" to "card-7", "dataLayer.userId" to "12", "dataLayer.terminalId" to "34"), hit.data)
    }

    @Test
    fun menuNavigationIsTrackedOnlyBetweenTheFiveTabs() {
        AnalyticsHelper.trackMenuNavigation("fr", R.id.action_home, R.id.action_scan)
        val hit = MobileCore.getTrackedActions().last()
        // The action is named after the tab left, home, and the tab reached, scan, goes in
        // pagecontext.
        assertEquals("/menu/home", hit.name)
        assertEquals("scan", hit.data["dataLayer.pagecontext"])

        // Counts are compared because a destination id of 0 is none of the tabs and must add no
        // action.
        val before = MobileCore.getTrackedActions().size
        AnalyticsHelper.trackMenuNavigation("fr", R.id.action_home, 0)
        assertEquals(before, MobileCore.getTrackedActions().size)
    }

    @Test
    fun aCampaignBundleIsTrackedAsAClickOnlyWithBothIds() {
        val clicks = CampaignClassic.getTrackedClicks().size
        // With only _dId present, no click is recorded.
        AnalyticsHelper.handleCampaignBundle(Bundle().apply { putString("_dId", "d1") })
        assertEquals(clicks, CampaignClassic.getTrackedClicks().size)

        AnalyticsHelper.handleCampaignBundle(Bundle().apply { putString("_dId", "d1"); putString("_mId", "m1") })
        // With both ids present, exactly those two are sent as the click's data.
        assertEquals(mapOf("_mId" to "m1", "_dId" to "d1"), CampaignClassic.getTrackedClicks().last())
    }
}
