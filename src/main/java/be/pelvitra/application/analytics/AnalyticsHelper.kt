/*
 * Sends the app's page views and user events to the Adobe Mobile SDK, and logs each call to Logcat
 * first. init must run once at startup. It loads the device id, sets SDK logging by environment,
 * registers the SDK extensions and starts the core with the environment's launch code. Every
 * public track method builds a fresh base map of language and device id, adds its own keys, and
 * passes a fixed or derived path to trackState for screens or to trackAction for events. Private
 * helpers turn enums, booleans and menu resource ids into path segments and values. The last
 * methods add visitor info to URLs and forward campaign notification ids.
 */
package be.pelvitra.application.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.opening.AppEnvironment
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.application.ui.device.DeviceIdHandler
import be.pelvitra.applicationservice.scan.model.BoardDataModel

import app.base.model.Game

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile

/**
 * Tracks app states and actions with the Adobe Mobile SDK and logs every call locally.
 *
 */
object AnalyticsHelper {
    /**
     * Stays empty until init runs loadDeviceId. Any event built before that carries an empty
     * dataLayer.deviceID.
     */
    private var deviceId : String = ""

    /**
     * Must run before any tracking call. The device id is loaded first so that every later base
     * map has it.
     */
    @JvmStatic
    fun init(application: Application) {
        // Get device id
        loadDeviceId(application)

        // The application is handed to MobileCore before the extensions are registered and the
        // core is started.
        MobileCore.setApplication(application)

        val env = AppEnvironment.current()

        // Non-release environments get verbose SDK logs. Release builds log errors only.
        MobileCore.setLogLevel(if (env.isNotRelease()) LoggingMode.DEBUG else LoggingMode.ERROR)

        // Every extension is registered before MobileCore.start. The configuration by launch code
        // then runs inside start's callback.
        try {
            Identity.registerExtension()
            Lifecycle.registerExtension()
            UserProfile.registerExtension()
            Signal.registerExtension()
            Analytics.registerExtension()
            MobileServices.registerExtension()
            CampaignClassic.registerExtension()
            Assurance.registerExtension()

            MobileCore.start { MobileCore.configureWithAppID(env.launchCode) }
        } catch (e: InvalidInitException) {
            // The failure is only logged and init returns normally. Callers get no signal that the
            // SDK failed to start.
            Log.e("AnalyticsHelper", "Error initializing Adobe sdks", e)
        }
    }

    /**
     * Begins a lifecycle session that carries the base data. pauseLifecycle is the matching call
     * when the screen goes away.
     */
    @JvmStatic
    fun collectLifecycleData(activity: Activity, language: String) {
        val data = buildBaseData(language)
        Log.d("AnalyticsHelper", "CollectLifecycleData: $data")
        // Sets the application again from the activity before lifecycleStart, so the call does not
        // rely on init's earlier setApplication.
        MobileCore.setApplication(activity.application)
        MobileCore.lifecycleStart(data)
    }

    @JvmStatic
    fun pauseLifecycle() {
        Log.d("AnalyticsHelper", "PauseCollectingLifecycleData")
        MobileCore.lifecyclePause()
    }

    /**
     * trackState records a screen view in the SDK, while trackAction below records a user event.
     * Both log the name and data first.
     */
    private fun trackState(name:String, data: MutableMap<String, String>) {
        Log.d("AnalyticsHelper", "TrackState: $name, data: $data")
        MobileCore.trackState(name, data)
    }

    private fun trackAction(name: String, data: MutableMap<String, String>) {
        Log.d("AnalyticsHelper", "TrackAction: $name, data: $data")
        MobileCore.trackAction(name, data)
    }

    /**
     * Returns whatever loadDeviceId stored, which is an empty string before init.
     */
    fun getDeviceId() : String {
        return deviceId
    }

    @Suppress("EmptyFunctionBlock")
    fun onFirebaseToken(firebaseToken: String) {
    }


    // baseData functions

    private fun buildBaseData(language: String) : MutableMap<String, String> {
        // A new map is built on every call, so each caller can add keys with apply without
        // affecting any other event.
        return mutableMapOf(
            "dataLayer.applanguage" to language,
            "dataLayer.deviceID" to deviceId
        )
    }

    private fun loadDeviceId(context: Context) {
        deviceId = DeviceIdHandler(context).getDeviceId()
    }

    // trackState/trackAction functions

    fun trackWelcome(language: String) {
        // From here on, screens use trackState and taps or outcomes use trackAction. Events that
        // share a path can still be told apart by that choice, as with /lottery_club/zoom.
        trackState("/scan/welcome", buildBaseData(language))
    }

    fun trackCamera(language: String) {
        trackState("/scan/camera", buildBaseData(language))
    }

    fun trackBrandPage(language: String) {
        // This goes through the shared spotlight action, not a /brands state. The page is
        // identified only by pagecontext "brandPage".
        trackSpotlightPage(language, "brandPage")
    }

    fun trackBrand(language: String, analyticsName: String) {
        trackState("/brands/" + analyticsName, buildBaseData(language))
    }

    /**
     * pageversion holds the scan status name and &&products the draw name, for example ";lotto".
     * The leading semicolon leaves the category slot of the products syntax empty.
     */
    fun trackScanResult(language: String, scanStatus : ScanStatus, drawType: DrawType, clubCardId: String?, boardData: BoardDataModel?) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pageversion", scanStatusName(scanStatus))
            put("&&products", ";" + drawTypeName(drawType))

            clubCardId?.let {
                // A null clubCardId omits the key instead of sending an empty value.
                put("dataLayer.clubCardId", clubCardId)
            }

            // A null board or userId omits the key. Otherwise the value sent is the string of the
            // toInt result.
            boardData?.userId?.toInt()?.let {
                put("dataLayer.userId", it.toString())
            }

            boardData?.terminalId?.toInt()?.let {
                put("dataLayer.terminalId", it.toString())
            }
        }

        trackState("/scan/result", data)
    }

    fun trackCompareResults(language: String, scanStatus : ScanStatus, drawType: DrawType) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pageversion", scanStatusName(scanStatus))
            put("&&products", ";" + drawTypeName(drawType))
        }

        trackAction("/scan/result/compare_results", data)
    }

    /**
     * Both the choice and the draw go into the action name, not the data. For example, optIn true
     * with Lotto6 gives "/results/opt-in lotto", and pagecontext records the screen.
     */
    fun trackScanResultOptIn(language: String, optIn: Boolean, drawType: DrawType) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext", "/scan/result")
        }

        val optValue = if (optIn) "opt-in" else "opt-out"

        val optInText = String.format("/results/%s %s", optValue, drawTypeName(drawType))

        trackAction(optInText, data)
    }

    fun trackSettingsFeedback(language: String) {
        trackState("/settings/feedback", buildBaseData(language))
    }
    fun trackFeedbackSent(language: String) {
        trackAction("/settings/feedback/sent", buildBaseData(language))
    }

    fun trackNotificationClicked(language: String, drawId : String) {
        val data = buildBaseData(language).apply {
            // drawId is put into &&products as given, without going through drawTypeName.
            put("&&products", ";" + drawId)
        }

        trackAction("/notifications/clicked", data)
    }

    fun trackDeeplink(language: String, deeplinkId: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.deeplinkID", deeplinkId)
        }

        trackAction("/notifications/deeplink", data)
    }

    fun trackScanAgain(language: String, drawType: DrawType) {
        val data = buildBaseData(language).apply {
            put("&&products", ";" + drawTypeName(drawType))
        }

        trackAction("/scan/result/scan_again_btn", data)
    }

    fun trackAllowCamera(language: String) {
        trackState("/scan/allow_camera", buildBaseData(language))
    }

    fun trackCameraDontAllow(language: String) {
        trackState("/scan/allow_camera/dont_allow", buildBaseData(language))
    }

    fun trackCameraAlwaysAllow(language: String) {
        trackState("/scan/allow_camera/always_allow", buildBaseData(language))
    }

    fun trackAllowLocation(language: String) {
        trackState("/pos/allow_location", buildBaseData(language))
    }

    fun trackAllowLocationAlways(language: String) {
        trackAction("//pos/allow_location/always_allow", buildBaseData(language))
    }
    fun trackLocationDontAllow(language: String) {
        trackAction("//pos/allow_location/dont_allow", buildBaseData(language))
    }
    // MapPage
    fun trackPosView(language: String, mapView : Boolean, openNow: Boolean) {
        // For example, mapView false with openNow true gives "/pos/list/open_now_activated".
        val pageName = "/pos/${mapOrListName(mapView)}/${openNowStatus(openNow)}"

        trackState(pageName, buildBaseData(language))
    }
    fun trackOpenNowClosed(language: String, openNow: Boolean) {
        // The list segment is fixed. For example, openNow false gives
        // "/pos/list/open_now_deactivated/all_closed".
        val pageName = "/pos/list/${openNowStatus(openNow)}/all_closed"

        trackState(pageName, buildBaseData(language))
    }
    fun trackSearchArea(language: String) {
        trackAction("/pos/search_area", buildBaseData(language))
    }

    // ShopDetails
    fun trackShop(language: String) {
        trackState("/pos/shop", buildBaseData(language))
    }

    fun trackShopDetails(language: String) {
        trackState("/pos/shop/details", buildBaseData(language))
    }

    fun trackShopDetailsAction(language: String, action: ContactAction) {
        // The enum is joined by its constant name, so ContactAction.Email gives
        // "/pos/shop/details/Email".
        trackAction("/pos/shop/details/" + action, buildBaseData(language))
    }

    // Offline shops
    fun trackOfflineList(language: String) {
        trackState("/pos/list/offline", buildBaseData(language))
    }

    fun trackOfflineMap(language: String) {
        trackState("/pos/map/offline", buildBaseData(language))
    }

    // DrawList
    fun trackResults(language: String) {
        trackSpotlightPage(language, "results")
    }

    fun trackDrawResults(language: String, drawType: DrawType) {
        val newDrawType = drawTypeName(drawType)

        // For example, Keno gives "/drawgames/keno/results". A draw type that drawTypeName does
        // not map gives "/drawgames/unknown/results".
        trackState("/drawgames/%s/results".format(newDrawType), buildBaseData(language))
    }

    // Results Details
    fun trackResultsDetails(language: String, drawType: DrawType) {
        trackState(resultsDetailsPath(drawType), buildBaseData(language))
    }

    fun trackPlayNow(language: String, drawType: DrawType) {
        // The action is fixed, so the draw is identified only through pagecontext, the
        // results-details path of that draw.
        val pageContext = resultsDetailsPath(drawType)

        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext", pageContext)
        }

        trackAction("/drawgames/play_now", data)
    }

    /**
     * For example, showMine true with Elot sends "/drawgames/your_scans" with pagecontext
     * "/drawgames/euromillions/results/details".
     */
    fun trackDrawGame(language: String, showMine: Boolean, drawType: DrawType) {
        val pageContext = resultsDetailsPath(drawType)

        val winDistributionName = scansPageName(showMine)

        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext", pageContext)
        }

        val winDistributionPath = "/drawgames/%s".format(winDistributionName)

        trackAction(winDistributionPath, data)
    }

    fun trackCheckBonusCode(language: String, drawType: DrawType) {
        val checkBonusCodePath = bonusCodePath(drawType)

        // Draw types with no bonus-code path send nothing at all.
        if (checkBonusCodePath != null) {
            val pageContext = resultsDetailsPath(drawType)

            val data = buildBaseData(language).apply {
                put("dataLayer.pagecontext", pageContext)
            }

            trackAction(checkBonusCodePath, data)
        }


    }

    fun trackHome(language: String) {
        trackSpotlightPage(language, "home")
    }

    fun trackPos(language: String) {
        trackSpotlightPage(language, "pos")
    }

    fun trackCarousel(language: String) {
        // The format has only constant inputs, so the action is always
        // "/carousel/wfl_festival_tour".
        val pageName = String.format("/%s/wfl_festival_tour", "carousel")

        trackAction(pageName, buildBaseData(language))
    }

    // Scan result
    fun trackScanResultTooltip(language: String, drawType: DrawType) {
        val data = buildBaseData(language).apply {
            put("&&products", ";" + drawTypeName(drawType))
        }

        trackAction("/scan/result/tooltip", data)
    }

    // Favorites
    fun trackFavorites(language: String) {
        trackState("/homepage/favorites", buildBaseData(language))
    }

    fun trackResetFavorites(language: String) {
        trackAction("/homepage/favorites/resetToDefault", buildBaseData(language))
    }

    // Notifications
    fun trackPushMessages(language: String) {
        trackState("/settings/push_messages", buildBaseData(language))
    }

    // Homepage
    fun trackHomepage(language: String, gamesList: List<Game>) {
        val data = buildBaseData(language).apply {
            // Games are joined with joinToString's default ", " separator in list order. Two games
            // give something like "a, b" of their analyticsName values, and an empty list gives an
            // empty string.
            put("dataLayer.games", gamesToString(gamesList))
        }

        trackState("/homepage", data)
    }

    fun trackEditHomepage(language: String, gamesList: List<Game>) {
        val data = buildBaseData(language).apply {
            put("dataLayer.games", gamesToString(gamesList))
        }

        trackAction("/homepage/edit", data)
    }

    // Messages
    fun trackSettingsMessages(language: String) {
        trackState("/settings/messages", buildBaseData(language))
    }

    // Scans
    fun trackScansOverview(language: String) {
        trackState("/scans/overview", buildBaseData(language))
    }

    fun trackDeleteScans(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/scans/overview")
        }

        trackAction("/scans/overview/delete", data)
    }

    // Lottery card
    fun trackLotteryClubOverview(language: String, cardAvailable : Boolean) {
        val data = buildBaseData(language).apply {
            // Sent as the text "true" or "false".
            put("dataLayer.pageversion", cardAvailable.toString())

        }

        trackState("/lottery_club", data)
    }

    fun trackLotteryClubEdit(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club")
        }

        trackAction("/lottery_club/edit", data)
    }

    fun trackLotteryClubZoom(language: String) {
        trackState("/lottery_club/zoom", buildBaseData(language))
    }

    fun trackLotteryClubZoomAction(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club")
        }

        trackAction("/lottery_club/zoom", data)
    }

    fun trackAddCardPage(language: String) {
        trackState("/lottery_club/add_your_card", buildBaseData(language))
    }

    fun trackAddCardCamera(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/add_your_card")
        }

        trackAction("/lottery_club/allow_camera", data)
    }

    fun trackAddCardScan(language: String) {
        trackState("/lottery_club/add_your_card/scan", buildBaseData(language))
    }

    fun trackAddCard(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club")
        }

        trackAction("/lottery_club/add_your_card", data)
    }

    fun trackAddCardManually(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/add_your_card")
        }

        trackAction("/lottery_club/add_your_card_manually", data)
    }

    fun trackAddCardManuallyScan(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/add_your_card/scan")
        }

        // Uses the same action name as trackAddCardManually. The two differ only by pagecontext,
        // which is the scan page here.
        trackAction("/lottery_club/add_your_card_manually", data)
    }

    fun trackCheckCardDetails(language: String) {
        trackState("/lottery_club/add_your_card/check_details", buildBaseData(language))
    }

    fun trackCheckCardDetailsSave(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/add_your_card/check_details")
        }

        // trackSaveCard sends this same action. The add flow and the edit flow are told apart by
        // pagecontext.
        trackAction("/lottery_club/save", data)
    }

    fun trackDeleteCard(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/edit_card")
        }

        trackAction("/lottery_club/delete", data)
    }

    fun trackEditCard(language: String) {
        trackState("/lottery_club/edit_card", buildBaseData(language))
    }

    fun trackSaveCard(language: String) {
        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext","/lottery_club/edit_card")
        }

        trackAction("/lottery_club/save", data)
    }

    fun trackAddCardError(language: String) {
        trackState("/lottery_club/add_your_card/error", buildBaseData(language))
    }

    // Settings
    fun trackSettings(language: String) {
        trackState("/settings", buildBaseData(language))
    }
    fun trackEditor(language: String) {
        trackState("/settings/editor", buildBaseData(language))
    }
    fun trackSettingsLanguage(language: String) {
        trackState("/settings/language", buildBaseData(language))
    }
    fun trackFaq(language: String) {
        trackAction("/settings/FAQ", buildBaseData(language))
    }
    fun trackResponsibility(language: String) {
        trackState("/settings/responsability", buildBaseData(language))
    }
    fun trackPlayResponsibly(language: String) {
        trackState("/settings/play_responsibly", buildBaseData(language))
    }
    fun trackWhatsNew(language: String) {
        trackState("/settings/whats_new", buildBaseData(language))
    }
    fun trackContact(language: String) {
        trackState("/settings/contact", buildBaseData(language))
    }
    fun trackContactForm(language: String) {
        trackState("/settings/contact/form", buildBaseData(language))
    }
    fun trackCallContact(language: String) {
        trackAction("/settings/contact/call", buildBaseData(language))
    }
    fun trackContactSent(language: String) {
        trackAction("/settings/contact/sent", buildBaseData(language))
    }
    fun trackPersonalData(language: String) {
        trackState("/settings/personal_data", buildBaseData(language))
    }
    fun trackConditions(language: String) {
        trackState("/settings/conditions", buildBaseData(language))
    }
    fun trackIntellectualProperty(language: String) {
        trackState("/settings/intellectual_property", buildBaseData(language))
    }

    // Menu
    fun trackMenuNavigation(language: String, from: Int, to: Int) {
        val fromText = menuPageName(from)
        val toText = menuPageName(to)

        // If either id is not one of the menu items that menuPageName maps, no event is sent.
        if (fromText != null && toText != null) {
            val data = buildBaseData(language).apply {
                put("dataLayer.pagecontext", toText)
            }

            val pathToAdd = "/menu/%s".format(fromText)

            trackAction(pathToAdd, data)
        }

    }

    // Helper functions

    private fun bonusCodePath(drawType: DrawType) : String? {
        // This matches on the result of DrawType.getCodeDrawType, not on drawType itself. Anything
        // else gives null.
        return when (DrawType.getCodeDrawType(drawType)) {
            // Both lucky-lotto variants share one path.
            DrawType.LuckyLottoCodeLotto,
            DrawType.LuckyLottoCodeSupperLotto -> "/drawgames/check_my_lucky_lotto"
            DrawType.MyBonusCode -> "/drawgames/check_my_bonus_code"
            else -> null
        }
    }

    /**
     * For example, Pick3 gives "/drawgames/pick3/results/details". This path serves both as a
     * state name and as pagecontext for the draw actions.
     */
    private fun resultsDetailsPath(drawType: DrawType) : String {
        val newDrawType = drawTypeName(drawType)

        return "/drawgames/%s/results/details".format(newDrawType)
    }

    private fun gamesToString(games: List<Game>) : String {
        return games.joinToString { it.analyticsName }
    }

    private fun drawTypeName(drawType: DrawType) : String {
        // Any draw type not listed here becomes "unknown" in every path and products value that
        // uses this name.
        return when (drawType) {
            DrawType.Lotto6 -> "lotto"
            DrawType.Elot -> "euromillions"
            DrawType.SuperLotto -> "lotto extra"
            DrawType.Keno -> "keno"
            DrawType.JokerPlus -> "joker+"
            DrawType.Pick3 -> "pick3"
            DrawType.Vikinglotto -> "vikinglotto"
            else -> "unknown"
        }
    }

    private fun scansPageName(showMine: Boolean) : String {
        return if (showMine) "your_scans" else "win_distributions"
    }

    private fun openNowStatus(openNow: Boolean): String {
        return if (openNow)
            "open_now_activated"
        else
            "open_now_deactivated"
    }

    private fun mapOrListName(map: Boolean) : String {
        return if (map) "map" else "list"
    }

    /**
     * Maps bottom-menu item ids to page names. Any other id gives null, which makes
     * trackMenuNavigation skip the event.
     */
    private fun menuPageName(id: Int) : String? {
        return when (id) {
            R.id.action_scan -> "scan"
            R.id.action_results -> "results"
            R.id.action_lotteryClub -> "lottery_club"
            R.id.action_location -> "pos"
            R.id.action_home -> "home"
            else -> null
        }
    }

    private fun scanStatusName(status: ScanStatus) : String {
        // This when has no else branch, so it must cover every ScanStatus value. A new status
        // needs a branch here before the code compiles.
        return when (status) {
            ScanStatus.WINNER_CASH -> "winner_cash"
            ScanStatus.WINNER_CHECK_RETAILER -> "winner_check_retailer"
            ScanStatus.WINNER_CLAIM -> "winner_claim"
            ScanStatus.WINNER_CLAIM_HQ -> "winner_claim_hq"
            ScanStatus.CANNOT_PAY_YET -> "cannot_pay_yet"
            ScanStatus.ALREADY_CLAIMED -> "already_claimed"
            ScanStatus.NOT_WINNER -> "not_winner"
            ScanStatus.NO_RESULTS -> "no_result"
            ScanStatus.ALREADY_PAID -> "already_paid"
            ScanStatus.TICKET_TOO_OLD -> "ticket_too_old"
            ScanStatus.WINNER_LOTTO_SURPRISE -> "winner_lotto_suprise"
            ScanStatus.TICKET_ON_HOLD -> "ticket_on_hold"
            ScanStatus.NOT_WINNER_YET -> "not_winner_yet"
            // UNKNOWN sends an empty pageversion.
            ScanStatus.UNKNOWN -> ""
        }
    }

    /**
     * Used by trackBrandPage, trackResults, trackHome and trackPos. All of them send the same
     * "/spotlight/wfl_festival_tour" action and differ only by pagecontext.
     */
    private fun trackSpotlightPage(language: String, pageContext: String) {
        val pageName = String.format("/%s/wfl_festival_tour", "spotlight")

        val data = buildBaseData(language).apply {
            put("dataLayer.pagecontext", pageContext)
        }

        trackAction(pageName, data)
    }

    /**
     * The callback gets either the URL with visitor info added by the SDK or, on a failure with an
     * error, the original URL. It is not called when the failure carries no error or the success
     * value is null.
     */
    fun fetchVisitorUrl(url: String, callback: (String)-> Unit) {
        Identity.appendVisitorInfoForURL(url, object : AdobeCallbackWithError<String> {
            override fun fail(error: AdobeError?) {
                error?.let {
                    Log.d("AnalyticsHelper", "Error attaching Visitor id to URL: $error, using fallback url!")

                    callback(url)
                }
            }

            override fun call(visitorUrl: String?) {
                Log.d("AnalyticsHelper", "Visitor URL: $visitorUrl")
                visitorUrl?.let {
                    callback(visitorUrl)
                }
            }
        })
    }

    /**
     * The click is reported only when both ids are in the bundle. A null bundle or a missing key
     * sends nothing.
     */
    fun handleCampaignBundle(bundle: Bundle?) {
        val dId = bundle?.getString("_dId")
        val mId = bundle?.getString("_mId")

        if (dId != null && mId != null) {
            CampaignClassic.trackNotificationClick(mapOf("_mId" to mId, "_dId" to dId))
        }
    }

    /**
     * The receive-side counterpart of handleCampaignBundle. It reads the same two keys from the
     * message payload and needs both to be present.
     */
    fun handleCampaignPayload(payload: Map<String, String>) {
        payload["_dId"]?.let { dId ->
            payload["_mId"]?.let { mId ->
                CampaignClassic.trackNotificationReceive(mapOf("_mId" to mId, "_dId" to dId))
            }
        }
    }
}
