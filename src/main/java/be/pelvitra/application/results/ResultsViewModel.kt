/*
 * Backs the results screen: one reload trigger drives the requests for the results pages, the next
 * draws and the scanned tickets. The loaded pages feed the logo strip, the background header and
 * one request per game for about twenty weeks of draw summaries. The recycler items are rebuilt
 * whenever those summaries or the selected draw id change, laying out a banner, draw results, an
 * optional spotlight game and a footer. `reload`, `onRefresh` and `setLocale` all call `clear()`
 * on that trigger. Many helpers read the current `.value` of these LiveData chains, so they return
 * null or fall back until the chains are observed and have emitted.
 */
package be.pelvitra.application.results

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.app.customviews.GameInSpotlightData
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.app.customviews.gradientbackground.ResultsBackground
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.Event
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.combineKeyedSources
import be.pelvitra.application.opening.toDrawRequestFormat
import be.pelvitra.application.opening.getBelgiumCalendar
import androidx.lifecycle.map
import be.pelvitra.application.opening.parseColorOrDefault
import be.pelvitra.application.opening.buildDrawDate
import be.pelvitra.application.opening.toDateFormat
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.toDrawInfo
import be.pelvitra.application.favouritegames.DrawInfo
import be.pelvitra.application.results2.DrawResultViewModel
import be.pelvitra.application.results2.ResultsFooterItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.drawselector.logo.DrawLogoItem
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import be.pelvitra.service.base.model.Status
import app.base.model.Game
import app.nextdraw.NextDrawSource
import app.historic.HistoricContract
import app.historic.model.DrawSummaryModel
import app.results.api.ResultsRepository
import app.ticket.TicketRepository
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class ResultsViewModel @Inject constructor(
    private val resultsRepository: ResultsRepository,
    private val historicDrawsRepository: HistoricContract,
    private val drawsRepository: NextDrawSource,
    private val viewModelFactory: ViewModelFactory,
    scanTicketsRepository: TicketRepository
) : BaseViewModel() {
    /**
     * Stays unset until `selectDraw` runs, and the `map` calls on it do not emit before then.
     * `getSelectedDrawId` falls back to the first logo's id while it is unset.
     */
    private val selectedGameId = MutableLiveData<String?>()
    private val loading = MutableLiveData(true)
    /**
     * Set to true by each selection change. Nothing in this class sets it back to false except
     * callers of `setNeedsRefresh`.
     */
    private var needsRefresh = true
    private val requestTrigger = ClearableLiveData()

    /**
     * Map of next draws keyed by draw id, which `getDrawInfoFor` looks up. It is null while the
     * response or its data is missing.
     */
    private val drawsByLanguage = requestTrigger.switchMap {
        val drawsResponse = drawsRepository.getAllNextDraws(currentLangCode)
        drawsResponse.map { response -> response?.data }
    }

    /**
     * Every emission pushes the request status into `setState`. Missing data becomes an empty
     * list, which `resultPageItems` turns into placeholders.
     */
    private val resultsPagesList = requestTrigger.switchMap {
        val pages = resultsRepository.getResultPage(languageTag)
        pages.map { e ->
            setState(e.status)
            e.data?.resultList ?: listOf()
        }
    }

    /**
     * Recomputed when either the pages or the selection change. It reads the page through
     * `resultsPagesList.value`, which is already set when this runs. It is null when no page
     * matches the selected id.
     */
    private val header = resultsPagesList.switchMap {
        selectedGameId.map { drawId ->
            val page = findResultByDrawId(drawId)
            if (page != null) {
                ResultsBackground(
                    page.backgroundImage,
                    parseColorOrDefault(page.backgroundColor),
                    parseColorOrDefault(page.backgroundGradientStart),
                    parseColorOrDefault(page.backgroundGradientEnd)
                )
            } else {
                null
            }
        }
    }

    /**
     * Pages without a game are skipped. An empty page list shows placeholder logos instead of an
     * empty strip.
     */
    private val resultPageItems: LiveData<List<DrawLogoItem>?> = resultsPagesList.map { pages ->
        if (pages != null && pages.isEmpty()) {
            placeholderResultsOf()
        } else {
            pages?.mapNotNull { page ->
                page.game?.let { game -> DrawLogoItem(game.drawId, game.colorfulLogoUrl, true) }
            }
        }
    }

    private val tickets = requestTrigger.switchMap {
        scanTicketsRepository.allTickets
    }
    /**
     * `selectDraw` flags the logos before it changes `selectedGameId`, so this mapping sees the
     * new flags.
     */
    private val selectedDrawIndex =
        selectedGameId.switchMap {
            getResultPages().map(SelectedIndexFinder)
        }

    /**
     * Returns the index of the last flagged logo, or 0 when none is flagged or the list is null.
     * For example, logos [A, B, C] with B flagged give Event(1).
     */
    private object SelectedIndexFinder : (List<DrawLogoItem>?) -> Event<Int> {
        override fun invoke(list: List<DrawLogoItem>?): Event<Int> {
            var index = 0
            if (list != null) {
                for ((i, draw) in list.withIndex()) {
                    if (draw.isSelected) {
                        index = i
                    }
                }
            }
            return Event(index)
        }
    }

    private val selectedGameTypeData = selectedGameId.map {
        getSelectedDrawType()
    }

    /**
     * Requests one summary per game in the pages, from twenty weeks ago to today. Summaries still
     * loading are dropped. The map is passed on only when it holds both the selected id and the
     * Joker id. If the pages contain no Joker game, this keeps emitting null.
     */
    private val drawResponses = resultsPagesList.switchMap { pageList ->
        val gameIds = pageList.mapNotNull { it.game?.drawId }
        combineKeyedSources(
            gameIds,
            { key ->
                historicDrawsRepository.getDrawSummary(
                    currentLangCode,
                    key,
                    getStartDate(),
                    getTodayDate()
                )
            }
        ) { drawResponseMap ->
            val summaries = drawResponseMap
                .filter { it.value.status != Status.LOADING }
                .mapValues { it.value.data }
            // Only emits once both the selected draw and the Joker draw are loaded
            if (summaries.containsKey(getSelectedDrawId()) && summaries.containsKey(getJokerDrawId())) {
                summaries
            } else {
                null
            }
        }
    }

    /**
     * A null summaries map reaches `buildResultItems` as two nulls, which yields only the
     * no-results item.
     */
    private val items = drawResponses.switchMap { summaries ->
        selectedGameId.map { drawId ->
            buildResultItems(
                drawId?.let { summaries?.get(it) },
                summaries?.get(getJokerDrawId())
            )
        }
    }

    fun getItems() = items
    fun getResultPages() = resultPageItems
    fun getBackgroundStyle() = header
    fun getDrawsByLanguage() = drawsByLanguage
    fun getLoadingState(): LiveData<Boolean> = loading
    fun getSelectedDrawIndex() = selectedDrawIndex
    fun getGameTypeForSelection(): LiveData<DrawType> = selectedGameTypeData
    fun getTickets() = tickets
    fun getNeedsRefresh() = needsRefresh
    fun setNeedsRefresh(value: Boolean) {
        needsRefresh = value
    }

    /**
     * Returns an empty string when nothing is selected and no logos have loaded yet.
     */
    fun getSelectedDrawId(): String = selectedGameId.value ?: getHeaderDrawId()

    /**
     * Both URL getters return an empty string when no page matches the selection or the field is
     * null.
     */
    fun getSelectedRedirectUrl() = findResultByDrawId(selectedGameId.value)?.redirectUrl ?: ""
    fun getSelectedStatisticsUrl() =
        findResultByDrawId(selectedGameId.value)?.statisticsRedirectUrl ?: ""

    /**
     * Reselecting the current id only refreshes the logo flags. It skips the refresh flag, the
     * LiveData update and the analytics call.
     */
    fun selectDraw(drawId: String) {
        resultPageItems.value?.forEach {
            it.isSelected = (it.drawId == drawId)
        }

        if (selectedGameId.value != drawId) {
            needsRefresh = true
            selectedGameId.value = drawId

            AnalyticsHelper.trackDrawResults(
                currentLangCode,
                getSelectedDrawType()
            )
        }
    }

    /**
     * Patches the draw info of the first banner and the first spotlight item in place with the
     * latest next-draw data, without rebuilding the list. Each patch assigns a copy, so the
     * property setter runs.
     */
    fun refreshItemDetails() {
        items.value?.filterIsInstance<GameBannerViewModel>()?.firstOrNull()?.also { model ->
            val drawInfo = getDrawInfoFor(model.banner?.banner?.drawId)
            model.banner = model.banner?.copy(drawInfo = drawInfo)
        }
        items.value?.filterIsInstance<GameInSpotlightViewModel>()?.firstOrNull()?.also { model ->
            val drawInfo = getDrawInfoFor(model.data?.gameInSpotlight?.drawId)
            model.data = model.data?.copy(drawInfo = drawInfo)
        }
    }

    fun reload() {
        requestTrigger.clear()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // The key is removed after use, so a later restore from the same bundle does not select
        // the draw again.
        bundle?.getString("drawId")?.also { drawId ->
            bundle.remove("drawId")
            selectDraw(drawId)
        }
    }

    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)
        // A null locale leaves the requests and the loading flag untouched.
        if (locale != null) {
            requestTrigger.clear()
            loading.value = true
        }
    }

    override fun onRefresh() {
        reload()
    }

    /**
     * Linear scan that returns the first match. A null id matches the first page whose game or
     * game draw id is null.
     */
    private fun findResultByDrawId(drawId: String?): ResultsPageModel.ResultPage? {
        val pages = resultsPagesList.value
        return pages?.asSequence()?.filter { it.game?.drawId == drawId }?.firstOrNull()
    }

    private fun getSelectedResult(): ResultsPageModel.ResultPage? {
        return findResultByDrawId(getSelectedDrawId())
    }

    private fun getSelectedDrawType(): DrawType {
        return DrawType.fromName(getSelectedDrawId())
    }

    private fun getHeaderDrawId(): String {
        return resultPageItems.value?.firstOrNull()?.drawId ?: ""
    }

    /**
     * Returns a date twenty weeks, or 140 days, before now on the Belgian calendar. This is the
     * start of every summary request.
     */
    private fun getStartDate(): String {
        val calendar = getBelgiumCalendar()
        calendar.add(Calendar.WEEK_OF_YEAR, -20)
        return calendar.time.toDrawRequestFormat()
    }

    private fun getTodayDate(): String {
        val calendar = getBelgiumCalendar()
        return calendar.time.toDrawRequestFormat()
    }

    private fun getJokerDrawId(): String {
        return DrawType.JokerPlus.toString()
    }

    private fun getDrawInfoFor(drawId: String?): DrawInfo? {
        return drawId?.let { id ->
            drawsByLanguage.value?.get(id)?.toDrawInfo()
        }
    }

    /**
     * Reads this LiveData's own previous value: five blank logos appear only before any logos were
     * shown. Otherwise the current logos are kept, so a later empty response does not wipe the
     * strip.
     */
    private fun placeholderResultsOf(): List<DrawLogoItem>? {
        if (resultPageItems.value == null) {
            val results = mutableListOf<DrawLogoItem>()
            for (i in 0..4) {
                results.add(DrawLogoItem("", ""))
            }

            return results
        }
        return resultPageItems.value
    }

    /**
     * Counts the tickets of this draw type whose `draws` contain the draw day as millis in the
     * Brussels zone. It returns 0 when the date is null, the conversion gives null or the tickets
     * have not loaded.
     */
    private fun countTickets(drawType: String, date: Date?): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(LANGUAGE_TZ))
        var count = 0
        // The draw date is passed through the request format before it is matched against the tickets
        date?.toDrawRequestFormat()?.toDateFormat()?.let { day ->
            calendar.time = day
            tickets.value?.let { allTickets ->
                count = allTickets
                    .filter { it.drawId == drawType }
                    .filter { it.draws.contains(calendar.timeInMillis) }
                    .size
            }
        }
        return count
    }

    private fun addBanner(page: ResultsPageModel.ResultPage?, items: MutableList<RecyclerItem>) {
        page?.resultBanner?.let { banner ->
            val bannerData = BannerData(banner, getDrawInfoFor(banner.drawId), BannerType.RESULTS)
            items.add(viewModelFactory.provideBanner(bannerData))
        }
    }

    private fun addFooter(items: MutableList<RecyclerItem>) {
        items.add(ResultsFooterItem(stringProvider))
    }

    private fun addNoResultsItem(items: MutableList<RecyclerItem>) {
        items.add(viewModelFactory.provideDrawInfo())
    }

    private fun addGameInSpotlight(page: ResultsPageModel.ResultPage?, items: MutableList<RecyclerItem>) {
        page?.gameInSpotLight?.let { game ->
            items.add(createGameInSpotlightItem(game))
        }
    }

    private fun createGameInSpotlightItem(game: Game): GameInSpotlightViewModel {
        val data = GameInSpotlightData(game, getDrawInfoFor(game.drawId), false)
        return viewModelFactory.provideGameSpotlight(data)
    }

    /**
     * Null draws are skipped. Each item carries the selected page's raffle code. Joker numbers are
     * matched by equal draw date, and only when the selected page `hasAdditional`.
     */
    private fun buildDrawItems(
        draws: List<DrawSummaryModel.SummaryDraw?>?,
        jokerDraws: List<DrawSummaryModel.SummaryDraw?>?,
        drawType: DrawType
    ): List<DrawResultViewModel> {
        // Joker draws keyed by draw date, to be matched with the draws of the selected game
        val jokerDrawsByDate = jokerDraws?.associateBy { it?.drawDate ?: "" }
        val drawItems = draws?.mapNotNull { draw ->
            if (draw != null) {
                val drawDate = draw.drawDate ?: ""
                val drawTime = draw.drawCloseTime ?: ""
                val date = buildDrawDate(drawDate, drawTime)
                val item = DrawResultViewModel(viewModelFactory, stringProvider)
                item.setDraw(draw, drawType)
                val selectedResult = getSelectedResult()
                item.selectedResult = selectedResult?.raffleCode
                if (selectedResult != null && selectedResult.hasAdditional) {
                    item.setJokerPlusFromText(jokerDrawsByDate?.get(drawDate)?.drawnNumbers)
                }
                item.setStatusText(countTickets(drawType.toString(), date))
                item
            } else {
                null
            }
        } ?: emptyList()

        // The newest draw gets the last-draw label. The second draw gets the previous-draw label
        // and its statistics are shown.
        drawItems.firstOrNull()?.dateLabelKey = "Common.result_last_draw_title"
        drawItems.getOrNull(1)?.let { previous ->
            previous.dateLabelKey = "Common.result_previous_draw_title"
            previous.statisticsVisible = true
        }
        return drawItems
    }

    /**
     * `prevTickets` receives the Joker summary, and its draws are used only when the selected page
     * `hasAdditional`.
     */
    private fun buildResultItems(
        drawSummaryModel: DrawSummaryModel?,
        prevTickets: DrawSummaryModel?
    ): List<RecyclerItem> {
        val drawType = getSelectedDrawType()
        val drawItems = buildDrawItems(
            drawSummaryModel?.gameDraws,
            if (getSelectedResult()?.hasAdditional == true && prevTickets != null) prevTickets.gameDraws else null,
            drawType
        )
        val items = ArrayList<RecyclerItem>()
        // With no draws the list holds only the no-results item, with no banner or footer.
        if (drawItems.isEmpty()) {
            addNoResultsItem(items)
        } else {
            val selectedResult = findResultByDrawId(getSelectedDrawId())
            addBanner(selectedResult, items)
            // Example layouts: one draw gives banner, draw, footer with no spotlight. Three draws
            // give banner, three draws, spotlight, footer. Six draws give banner, draws 1–4,
            // spotlight, draws 5–6, footer.
            when (drawItems.size) {
                1 -> items.add(drawItems.first())
                in 2..4 -> {
                    items.addAll(drawItems.take(drawItems.size))
                    addGameInSpotlight(selectedResult, items)
                }
                else -> {
                    // The game in the spotlight goes after the four most recent draws
                    items.addAll(drawItems.take(4))
                    addGameInSpotlight(selectedResult, items)
                    items.addAll(drawItems.drop(4))
                }
            }
            addFooter(items)
        }
        // Cleared on every build, including the no-results case.
        loading.value = false
        return items
    }

    companion object {
        /**
         * Time zone used to turn draw dates into the millis stored on tickets.
         */
        private const val LANGUAGE_TZ = "Europe/Brussels"
    }
}
