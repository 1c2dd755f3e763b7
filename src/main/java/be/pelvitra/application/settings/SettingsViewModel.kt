/*
 * Drives a settings screen by building its recycler lists from repository LiveData and reporting
 * loading, empty and unread state. Settings come from a chain that starts at a clearable trigger,
 * goes through the current locale and ends at the settings repository. Ticket rows, lottery
 * notification rows, the selected setting and a game-logo map are all derived from that result.
 * Messages flow from a MessagesSourceViewModel subclass into updateMessages, which sets the unread
 * count and empty state and then builds dated message sections. The logo map is filled once, and
 * it reloads messages when it does, so message rows can show game logos.
 */
package be.pelvitra.application.settings

import android.os.Bundle
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.messages.MessagePeriod
import be.pelvitra.application.messages.MessagesSourceViewModel
import be.pelvitra.application.messages.msgDateAndTime
import be.pelvitra.application.messages.msgElapsedTime
import be.pelvitra.application.messages.msgTime
import be.pelvitra.application.messages2.MessageHolderModel
import be.pelvitra.application.messages2.MessageViewModel
import be.pelvitra.application.messages.toMessageTimePeriod
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationRow
import be.pelvitra.application.ui.settings.notifications.push.model.PushNotification
import be.pelvitra.application.ui.settings.overview.MessageRow
import be.pelvitra.application.ui.settings.overview.MessageHolderModel as MessageRowModel
import be.pelvitra.application.ui.settings.overview.SettingRow
import be.pelvitra.application.ui.settings.overview.SettingsFooterRow
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.empty
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import app.base.model.Game
import app.messages.MessageLocalSource
import app.messages.MessageRepository
import app.messages.model.MessageModel
import app.settings.SettingsService
import app.settings2.SettingsRepository
import app.ticket.ScanTicket
import app.ticket.TicketRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val targetServerRepository: SettingsService,
        private val scanTicketsRepository: TicketRepository,
        private val viewModelFactory: ViewModelFactory,
        private val messagesService: MessageRepository,
        private val messageRepo: MessageLocalSource
) : BaseViewModel() {

    /**
     * True while the lists load; the layout shows its loader from it.
     */
    val isLoading: LiveData<Boolean> = stateLiveData.map { it == Status.LOADING }

    /**
     * Only an active observer keeps this mediator's sources live, including the settingsMap source
     * that reloads messages.
     */
    val messagesChangeEvents:LiveData<Unit>
        get() = _messagesChangeEvents

    /**
     * These six empty-state texts are filled only in setLocale, from the string table of the
     * current locale.
     */
    val noScansTitle = MutableLiveData<String>()
    val noScansMessage = MutableLiveData<String>()
    val noScansButton = MutableLiveData<String>()
    val noMessagesTitle = MutableLiveData<String>()
    val noMessagesBody = MutableLiveData<String>()
    val noMessagesButtonTitle = MutableLiveData<String>()
    /**
     * Heads the settingsResult chain, so every settings-derived list depends on it; onRefresh,
     * togglePushEnabled and setLocale call clear on it.
     */
    private val settingsItemsTrigger = ClearableLiveData()
    /**
     * For each trigger emission, follows the locale LiveData and, for each locale, loads settings
     * for languageTag; data may be null while loading or on failure.
     */
    val settingsResult = settingsItemsTrigger.switchMap {
        localeLiveData.switchMap {
            settingsRepository.loadSettings(languageTag)
        }
    }
    /**
     * Holds the static list from buildSettingsList. updateMessageCount replaces it with a new list
     * whose message row has a new count.
     */
    val settingItems = MutableLiveData<List<RecyclerItem>>()
    val settingName = MutableLiveData<String>()
    /**
     * Restored from the "setting" bundle key in restoreSettings; null when the bundle or key is
     * absent.
     */
    private val settingKey = MutableLiveData<String>()

    /**
     * Pairs the latest settings result with the selected key. It yields null when either is null,
     * and also when data or its settings map is missing or has no entry for the key.
     */
    val settingLookup = settingsResult.switchMap { gameList ->
        settingKey.map {
            if (it == null || gameList == null) {
                null
            }
            else {
                gameList.data?.settings?.get(it)
            }
        }
    }

    /**
     * Re-subscribes to all stored tickets whenever settings emit, so ticket rows are rebuilt once
     * game data is there for their logos.
     */
    private val scanTickets = settingsResult.switchMap {
        scanTicketsRepository.allTickets
    }
    val ticketSections = scanTickets.map { buildTicketSection(it) }
    /**
     * Set only by addTicketItems: false when there are no tickets or the ticket list is null.
     */
    val hasItems = MutableLiveData<Boolean>()

    /**
     * Null when the result has no data or no drawGames. collectNotificationSettings and
     * updateNotificationState both read and mutate the rows held here.
     */
    val lotterySections = settingsResult.map {
        it?.data?.drawGames?.let{
            buildGameSection(it)
        }
    }

    /**
     * When false, buildGameSection puts a notification item ahead of the header; setPushEnabled
     * changes it without rebuilding the lists.
     */
    private var pushEnabled = true

    // Game id to logo url, filled once from the first loaded settings
    private val settingsMap = MediatorLiveData<HashMap<String, String>>().apply {
        // Builds the map from the first result that has drawGames, then drops the source, so later
        // locale or refresh results never update it.
        addSource(settingsResult) { result ->
            result?.data?.drawGames?.let {
                value = buildSettingsMap(it)
                removeSource(settingsResult)
            }
        }
    }

    /**
     * Maps a message id to its link. Messages without an id all share one key, so the last such
     * message wins.
     */
    val messageLinks = HashMap<String, String>()
    val viewState = MutableLiveData<ScreenState>()
    /**
     * onCreate marks every entry read and saves it when the list is not empty.
     */
    var messages = ArrayList<MessageModel>()
    private val unreadCountData = MutableLiveData<Int>()

    /**
     * Adapts the message source: the service supplies status, the local source supplies messages,
     * and both callbacks route results back into this view model.
     */
    private val _messagesChangeEvents = object : MessagesSourceViewModel() {

        // A null status is ignored, so the screen keeps its last state.
        override fun onStatusChanged(status: Status?) {
            if (status != null) {
                setState(status)
            }
        }

        override fun onMessagesUpdated(previousMessages: List<MessageModel>?, messageResult: List<MessageModel>?) {
            updateMessages(previousMessages, messageResult)
        }

        override fun createStatusSource(): LiveData<Resource<List<MessageModel>>> {
            return messagesService.getMessages()
        }

        override fun createMessagesSource(): LiveData<List<MessageModel>?> {
            return messageRepo.getMessages()
        }

    }.apply {
        // Since settingsMap emits only once, this reloads messages once, after the logos are
        // known, so message rows get their colorful logos.
        addSource(settingsMap) {
            reloadMessages()
        }
    }

    private val messageSectionsData = MutableLiveData<List<RecyclerItem>>()
    private val deleteRequest = MutableLiveData<DeleteMessage>()

    /**
     * Each delete request switches to fetching that message. A null id returns no source, so
     * messageDetail keeps its previous value.
     */
    val messageDetail = deleteRequest.switchMap {
        val id = it?.id
        if (id == null) {
            null
        }
        else {
            messagesService.getMessage(id)
        }
    }

    val messageSections: LiveData<List<RecyclerItem>>
        get() = messageSectionsData

    val unreadCount: LiveData<Int>
        get() = unreadCountData

    /**
     * LOADING is set by onCreate and reloadMessages; updateEmptyState picks between the other two.
     */
    enum class ScreenState {
        LOADING,
        NO_MESSAGES,
        HAS_MESSAGES
    }

    /**
     * LOADING is set only when there is no state yet, so a recreated screen keeps its last state.
     * Cached messages are marked read before the base setup runs.
     */
    override fun onCreate() {
        if (viewState.value == null) {
            viewState.value = ScreenState.LOADING
        }

        if (messages.isNotEmpty()) {
            markMessagesRead(messages)
        }

        super.onCreate()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        restoreSettings(savedInstanceState)
    }

    /**
     * Missing bundle values set both fields to null. Analytics then fire for the restored key
     * through reportSelection.
     */
    private fun restoreSettings(savedInstanceState: Bundle?) {
        settingKey.value = savedInstanceState?.getString("setting")
        settingName.value = savedInstanceState?.getString("setting_name")
        reportSelection()
    }

    /**
     * Only asks the message source to load its cached messages; no settings are reloaded here.
     */
    private fun reloadSettings() {
        _messagesChangeEvents.loadCachedMessages()
    }

    /**
     * Duplicate drawIds keep the last logo: games A→x then A→y give {A: y}.
     */
    private fun buildSettingsMap(settingsList: List<Game>): HashMap<String, String> {
        val rawList = HashMap<String, String>()
        settingsList.forEach {
            rawList[it.drawId] = it.colorfulLogoUrl
        }
        return rawList
    }

    /**
     * Order: optional push-off notice, a national lottery header carrying pushEnabled, general and
     * lottery club rows, then a draw-games header and its rows. Enabled flags come from the
     * notifications saved in targetServerRepository.
     */
    private fun buildGameSection(settings: List<Game>): List<RecyclerItem> {
        val notificationSettings = targetServerRepository.getNotifications()
        val sectionList = ArrayList<RecyclerItem>()

        if (!pushEnabled) {
            sectionList.add(viewModelFactory.provideNotificationItem())
        }

        val header = PlainHeaderModel(getString("Common.national_lottery"), pushEnabled)
        sectionList.add(viewModelFactory.providePlainHeader(header))

        sectionList.add(buildGeneralItem(notificationSettings))
        sectionList.add(buildLotteryClubItem(notificationSettings))

        sectionList.add(viewModelFactory.providePlainHeader(PlainHeaderModel(getString("Common.draw_games"))))
        addDrawGameItems(sectionList, settings, notificationSettings)

        return sectionList
    }

    /**
     * Reads the current settings value directly. With no value, games is empty and no ticket gets
     * a logo.
     */
    private fun buildTicketSection(result: List<ScanTicket>?): List<RecyclerItem> {
        val games = settingsResult.value?.data?.drawGames ?: ArrayList<Game>()
        val sectionList = ArrayList<RecyclerItem>()
        sectionList.add(viewModelFactory.provideTicketResult())
        addTicketItems(sectionList, games, result)
        sectionList.add(viewModelFactory.provideTicketStatus())
        return sectionList
    }

    private fun buildGeneralItem(settings: Map<String, Boolean>): PushNotificationRow {
        val notification = PushNotification("general", "", getString("Common.promotions_and_tips"), R.drawable.ic_natlot_small)
        val item = viewModelFactory.provideNotification(notification)
        item.notificationEnabled = isSettingEnabled(settings, "general")

        return item
    }

    /**
     * The row is hidden but stays in the list, so collectNotificationSettings still saves its
     * state.
     */
    private fun buildLotteryClubItem(settings: Map<String, Boolean>): PushNotificationRow {
        val notification = PushNotification("lotteryclub", "", getString("Common.lottery_club_title"), R.drawable.lottery_club)
        val item = viewModelFactory.provideNotification(notification)
        item.notificationEnabled = isSettingEnabled(settings, "lotteryclub")
        item.notificationVisible = false

        return item
    }

    private fun buildVersionItem(): SettingsFooterRow {
        return viewModelFactory.provideSettingsSwitch()
    }

    private fun buildSettingsRow(item: PlainHeaderModel): PlainHeaderItem {
        return viewModelFactory.providePlainHeader(item)
    }

    /**
     * nameStringKey is resolved through getString for the label; rows are enabled and have no
     * toggle unless stated.
     */
    private fun buildSettingItem(id: String, nameStringKey: String, enabled: Boolean = true, hasToggle: Boolean = false): SettingRow {
        val setting = Setting(id, getString(nameStringKey), hasToggle)
        val row = viewModelFactory.provideSettingItem(setting)
        row.enabled = enabled
        return row
    }

    /**
     * Row order is display order. The message row carries the current unread count, or 0 before
     * any count is known. Its id matches the messages case in reportSelection.
     */
    private fun buildSettingsList(): List<RecyclerItem> {
        return listOf(
                viewModelFactory.provideSettingsItemView(MessageRowModel("Common.settings_messages", getString("Common.settings_messages"), unreadCountData.value ?: 0)),
                buildSettingsRow(PlainHeaderModel(getString("Common.personal_settings"))),
                buildSettingItem("Common.push_notifications", "Common.push_notifications"),
                buildSettingItem("Common.settings_scans", "Common.settings_scans"),
                buildSettingItem("Common.settings_language", "Common.settings_language", false),
                buildSettingsRow(PlainHeaderModel(getString("Common.help_center"))),
                buildSettingItem("Common.faq", "Common.faq"),
                buildSettingItem("Common.contact_us", "Common.contact_us", true),
                buildSettingItem("Common.give_us_feedback", "Common.give_us_feedback", false),
                buildSettingsRow(PlainHeaderModel(getString("Common.about_the_app"))),
                buildSettingItem("whats_new", "Common.settings_whats_new", false),
                buildSettingsRow(PlainHeaderModel(getString("Common.settings_general_legal"))),
                buildSettingItem("terms_of_use", "Common.terms_of_use"),
                buildSettingItem("game_addiction", "Common.settings_game_addiction"),
                buildSettingItem("copyrights", "Common.settings_copyrights"),
                buildSettingItem("privacy", "Common.settings_privacy"),
                buildSettingItem("accountability", "Common.settings_accountability"),
                buildSettingItem("publisher", "Common.settings_publisher", false),
                buildVersionItem()
        )
    }

    /**
     * Each period header is appended, then that period's rows are inserted right after it.
     * Example: with two today rows, the today header sits at 0 and the rows at 1–2; the week
     * header sits at 3, so weekOffset is 4. Headers appear even when a period is empty, and the
     * message header always comes last.
     */
    private fun buildMessageSections(sectionMap: LinkedHashMap<MessagePeriod, ArrayList<RecyclerItem>>): List<RecyclerItem> {
        val sectionList = ArrayList<RecyclerItem>()
        val today = PlainHeaderModel(getString("Common.today_label"), true)
        sectionList.add(viewModelFactory.providePlainHeader(today))
        sectionMap[MessagePeriod.TODAY]?.let {
            it.markLastOfPeriod()
            sectionList.addAll(1, it)
        }

        val thisWeek = PlainHeaderModel(getString("Common.this_week_label"), false)
        sectionList.add(viewModelFactory.providePlainHeader(thisWeek))
        val weekOffset = sectionList.size
        sectionMap[MessagePeriod.THIS_WEEK]?.let {
            it.markLastOfPeriod()
            sectionList.addAll(weekOffset, it)
        }

        val older = PlainHeaderModel(getString("Common.older_label"), false)
        sectionList.add(viewModelFactory.providePlainHeader(older))
        val olderOffset = sectionList.size
        sectionMap[MessagePeriod.OLDER]?.let {
            it.markLastOfPeriod()
            sectionList.addAll(olderOffset, it)
        }

        sectionList.add(viewModelFactory.provideMessageHeader())

        return sectionList
    }

    /**
     * Flags the last row of a period; an empty list, or a last item that is not a
     * MessageViewModel, is left alone.
     */
    private fun List<RecyclerItem>.markLastOfPeriod() {
        (lastOrNull() as? MessageViewModel)?.let {
            it.getModel().lastOfPeriod = true
        }
    }

    /**
     * With no new result, the previous list is shown. Otherwise each new message takes the seen
     * flag of the previous message with the same id, or false if none matches. This mutates the
     * objects in messageResult.
     */
    private fun buildMessageSections(messages: List<MessageModel>?, messageResult: List<MessageModel>?): List<RecyclerItem> {

        val resultList = java.util.ArrayList<MessageModel>()

        if (messageResult == null) {
            if (messages != null) {
                resultList.addAll(messages)
            }
        }
        else {
            // Keep the read state of messages that were already known
            messageResult.forEach { message ->
                val seen = messages?.firstOrNull { it.id == message.id }?.seen ?: false
                message.seen = seen
                resultList.add(message)
            }
        }

        // All three periods are pre-seeded, so sectionMap[period] is never null below, and
        // insertion order matches display order.
        val sectionMap = LinkedHashMap<MessagePeriod, ArrayList<RecyclerItem>>().apply {
            put(MessagePeriod.TODAY, ArrayList())
            put(MessagePeriod.THIS_WEEK, ArrayList())
            put(MessagePeriod.OLDER, ArrayList())
        }

        cacheMessageLinks(resultList)

        resultList.forEach { msg ->
            val period = msg.timestamp?.toMessageTimePeriod() ?: MessagePeriod.OLDER

            addMessageItem(msg, period, sectionMap)
        }

        return buildMessageSections(sectionMap)
    }

    private fun cacheMessageLinks(messageResult: List<MessageModel>) {
        messageResult.forEach { message ->
            val id = message.id ?: ""
            if (URLUtil.isValidUrl(message.url) || message.url?.startsWith("mlitp://") == true) {
                messageLinks[id] = message.url ?: ""
            }
            else {
                messageLinks[id] = message.urlExt ?: ""
            }
        }
    }

    /**
     * Null fields become "". The logo is looked up by game in settingsMap, so it is "" until the
     * map has loaded or when the game is unknown.
     */
    private fun addMessageItem(message: MessageModel, period: MessagePeriod, sectionMap: LinkedHashMap<MessagePeriod, ArrayList<RecyclerItem>>) {
        val model = MessageHolderModel(
                message.id,
                message.timestamp ?: "",
                message.body ?: "",
                message.timestamp?.let { formatTimestamp(it, period) } ?: "",
                message.seen ?: false,
                false,
                title = message.title ?: "",
                type = message.type ?: "",
                game = message.game ?: "",
                mediaUrl1 = message.mediaUrl1 ?: "",
                mediaUrl2 = message.mediaUrl2 ?: "",
                urlExt = message.urlExt ?: "",
                url = message.url ?: "",
                dId = message.dId ?: "",
                mId = message.mId ?: "",
                colorfulLogo = settingsMap.value?.get(message.game) ?: "")

        val item = viewModelFactory.provideMessageItem(model)

        sectionMap[period]?.add(item)
    }

    /**
     * The pattern stops at minutes; parse(String) ignores trailing text such as seconds or a zone
     * suffix, and the default time zone applies. An unparseable value gives String.empty().
     */
    private fun formatTimestamp(iso8601string: String, period: MessagePeriod): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
        val date = try {
            format.parse(iso8601string)
        } catch (ex: ParseException) {
            return String.empty()
        }

        return when (period) {
            MessagePeriod.TODAY -> msgElapsedTime(date, getString("Common.minutes_ago_format"), getString("Common.hours_ago_format"))
            MessagePeriod.THIS_WEEK -> msgTime(date,
                    getString(
                            "Common.yesterday_format"
                    )
            )
            else -> formatRelativeDate(date)
        }
    }

    /**
     * Only games with category "draw_games_category" get a row; each row is enabled from the saved
     * setting under its drawId.
     */
    private fun addDrawGameItems(sectionList: ArrayList<RecyclerItem>, games: List<Game>, notificationSettings: Map<String, Boolean>) {
        games.forEach { game ->
            if (game.category == "draw_games_category") {
                val details = PushNotification(game.drawId, game.colorfulLogoUrl, game.title)
                val model = viewModelFactory.provideNotification(details)
                model.notificationEnabled = isSettingEnabled(
                        notificationSettings,
                        details.id
                )
                sectionList.add(model)
            }
        }
    }

    /**
     * A null ticket list counts as empty and sets hasItems to false. Each ticket takes the logo of
     * the first game whose drawId matches.
     */
    private fun addTicketItems(sectionList: ArrayList<RecyclerItem>, game: List<Game>, result: List<ScanTicket>?) {
        val items = result?.map { ticket ->
            viewModelFactory.provideTicketPrint(ticket).also {item ->
                game.find { item.getModel().drawId == it.drawId }?.let {
                    item.logoUrl = it.colorfulLogoUrl
                }
            }
        } ?: emptyList()

        val empty = items.isEmpty()
        hasItems.value = !empty
        sectionList.addAll(items)
    }

    /**
     * Returns null when lotterySections has no value. Duplicate ids keep the last row's state, as
     * toMap keeps the last pair.
     */
    private fun collectNotificationSettings(): Map<String, Boolean>? {
        return lotterySections.value?.mapNotNull {
            (it as? PushNotificationRow)?.let { setting ->
                setting.id to setting.notificationEnabled
            }
        }?.toMap()
    }

    /**
     * Copies seen flags by id from the old list into the new one, then saves every message in the
     * new list.
     */
    private fun updateMessageStates(messages: List<MessageModel>, messageResult: List<MessageModel>) {
        messageResult.forEach { message ->
            messages.firstOrNull { message.id == it.id }?.let {
                message.seen = it.seen
            }
        }

        messageRepo.saveMessages(messageResult)
    }

    /**
     * Compares year and day-of-year with a calendar set one day back. Because the year is compared
     * too, a year boundary is handled.
     */
    private fun formatRelativeDate(date: Date): String {
        val messageCalendar = Calendar.getInstance()
        messageCalendar.time = date
        val yesterdayCalendar = Calendar.getInstance()
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
        val isYesterday = yesterdayCalendar[Calendar.YEAR] == messageCalendar[Calendar.YEAR]
                && yesterdayCalendar[Calendar.DAY_OF_YEAR] == messageCalendar[Calendar.DAY_OF_YEAR]

        return when {
            isYesterday -> msgTime(date, getString("Common.yesterday_format"))
            else -> msgDateAndTime(date)
        }
    }

    /**
     * A size difference counts as a change. Otherwise every new key is compared, and a key missing
     * from the saved map reads as null: new {a:true} against saved {b:true} gives true ≠ null, so
     * it is changed.
     */
    private fun hasChanged(settings: Map<String, Boolean>): Boolean {
        val savedSettings = targetServerRepository.getNotifications()

        fun isChanged(newSettingsMap: Map<String, Boolean>, currentSettingsMap: Map<String, Boolean>): Boolean {
            return newSettingsMap.keys.any {
                newSettingsMap[it] != currentSettingsMap[it]
            }
        }

        return if (settings.size != savedSettings.size) {
            true
        } else {
            isChanged(settings, savedSettings)
        }
    }

    /**
     * Ids with no saved entry count as disabled.
     */
    private fun isSettingEnabled(settings: Map<String, Boolean>, id: String): Boolean {
        val setting = settings[id] ?: false
        return setting
    }

    /**
     * Mutates the given messages, saves them, then reloads cached messages so the counts follow.
     */
    fun markMessagesRead(list: ArrayList<MessageModel>) {
        list.forEach { it.seen = true }

        messageRepo.saveMessages(list)

        reloadSettings()
    }

    fun saveMessages(list: ArrayList<MessageModel>) {
        messageRepo.saveMessages(list)
    }

    fun deleteMessage(id: String?) {
        if (id != null) {
            messageRepo.deleteMessage(id)
        }
    }

    fun removeScanTicket(ticket: ScanTicket) {
        scanTicketsRepository.deleteTicket(ticket)
    }

    fun saveScanTicket(ticket: ScanTicket) {
        scanTicketsRepository.saveTicket(ticket)
    }

    /**
     * Nothing is sent when no rows exist or nothing differs from the saved notifications;
     * otherwise the current locale is sent with the changes.
     */
    fun saveSettings() {
        val changes = collectNotificationSettings() ?: emptyMap()
        if (changes.isNotEmpty() && hasChanged(changes)) {
            targetServerRepository.saveNotifications(changes, currentLocale)
        }
    }

    fun setPushEnabled(enabled: Boolean) {
        pushEnabled = enabled
    }

    /**
     * Unlike setPushEnabled, this clears the trigger only on a real change, so the lists are
     * rebuilt with the new header state.
     */
    fun togglePushEnabled(enabled: Boolean) {
        if (pushEnabled != enabled) {
            pushEnabled = enabled
            settingsItemsTrigger.clear()
        }
    }

    fun requestDeleteMessage(id: String) {
        deleteRequest.value = DeleteMessage(id)
    }

    /**
     * Rows are mutated in place but collected into a new list, so observers receive a new value.
     */
    fun updateMessageCount(count: Int) {
        val items = ArrayList<RecyclerItem>()
        settingItems.value?.forEach { item ->
            if (item is MessageRow) {
                item.getModel().unreadCount = count
            }
            items.add(item)
        }
        settingItems.value = items
    }

    override fun onRefresh() {
        settingsItemsTrigger.clear()
        reloadMessages()
    }

    /**
     * super runs first so getString below resolves in the new locale.
     */
    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        settingsItemsTrigger.clear()
        settingItems.value = buildSettingsList()
        noScansTitle.value = getString("Common.no_scans_title")
        noScansMessage.value = getString("Common.no_scans_message")
        noScansButton.value = getString("Common.no_scans_button")
        noMessagesTitle.value = getString("Common.no_messages_title")
        noMessagesBody.value = getString("Common.no_messages_body")
        noMessagesButtonTitle.value = getString("Common.no_messages_button_title")
    }

    /**
     * Mutates matching rows in place without emitting; saveSettings later reads these flags.
     */
    fun updateNotificationState(notification: PushNotification, enabled: Boolean) {
        lotterySections.value?.forEach {
            (it as? PushNotificationRow)?.let { child ->
                if (child.id == notification.id) {
                    child.notificationEnabled = enabled
                }
            }
        }
    }

    /**
     * Keys not listed, such as push notifications or FAQ, are not tracked.
     */
    private fun reportSelection() {
        settingKey.value?.let {settingId ->
            when (settingId) {
                "accountability" -> {
                    AnalyticsHelper.trackResponsibility(currentLangCode)
                }
                "Common.settings_messages" -> {
                    AnalyticsHelper.trackSettingsMessages(currentLangCode)
                }
                "privacy" -> {
                    AnalyticsHelper.trackPersonalData(currentLangCode)
                }
                "whats_new" -> {
                    AnalyticsHelper.trackWhatsNew(currentLangCode)
                }
                "copyrights" -> {
                    AnalyticsHelper.trackIntellectualProperty(currentLangCode)
                }
                "game_addiction" -> {
                    AnalyticsHelper.trackPlayResponsibly(currentLangCode)
                }
                "terms_of_use" -> {
                    AnalyticsHelper.trackConditions(currentLangCode)
                }
                "publisher" -> {
                    AnalyticsHelper.trackEditor(currentLangCode)
                }
            }
        }
    }

    /**
     * Shows LOADING until updateEmptyState runs from the next update.
     */
    fun reloadMessages() {
        viewState.value = ScreenState.LOADING
        _messagesChangeEvents.reload()
    }

    /**
     * With a null result, the empty state and count come from the previous list; only seen ==
     * false counts, so a null flag is not counted. With no previous messages, every new message
     * counts as unread, and a non-empty result is saved. Otherwise a message counts when it is new
     * or was unread: previous [a seen, b unseen] and result [a, b, c] give 2, and since 2 ≠ 3 in
     * size the states are saved. Sections are rebuilt in every case.
     */
    private fun updateMessages(previousMessages: List<MessageModel>?, messageResult: List<MessageModel>?) {
        if (messageResult == null) {
            previousMessages?.let {
                updateEmptyState(it)
                unreadCountData.value = it.filter { it.seen == false }.size
            }
        }
        else {
            updateEmptyState(messageResult)

            if (previousMessages.isNullOrEmpty()) {
                unreadCountData.value = messageResult.size
                if (messageResult.isNotEmpty()) {
                    updateMessageStates(previousMessages ?: emptyList(), messageResult)
                }
            }
            else {
                // Messages that are new or still unread
                var newCount = 0
                messageResult.forEach { message ->
                    val previous = previousMessages.firstOrNull { it.id == message.id }
                    if (previous == null || previous.seen == false) {
                        newCount++
                    }
                }

                unreadCountData.value = newCount
                if (newCount > 0 && previousMessages.size != messageResult.size) {
                    updateMessageStates(previousMessages, messageResult)
                }
            }
        }

        messageSectionsData.value = buildMessageSections(previousMessages, messageResult)
    }

    /**
     * An empty list gives NO_MESSAGES; anything else gives HAS_MESSAGES.
     */
    fun updateEmptyState(basisCollection: List<MessageModel>) {
        viewState.value = if (basisCollection.isEmpty()) ScreenState.NO_MESSAGES else ScreenState.HAS_MESSAGES
    }

    /**
     * Wraps the id so that a repeated request for the same id is still a new value.
     */
    data class DeleteMessage(
        val id: String?
    )

    companion object

}
