/*
 * Loads and exposes the details of one draw result. restoreState reads the draw id, date and
 * ticket number from a Bundle, and setLocale fills translated warning and tab labels; both of
 * them, and onRefresh, call emitDrawRequest. Each DrawRequest is switch-mapped into a zip of the
 * repository result page and the historic draws for that date, which sets the combined state and
 * yields a CombinedDetailedResult. Title, subtitle and background are mapped from that result,
 * while populateResult pushes it into the nested DrawResultViewModel and the profit distribution.
 * A request goes out only once draw id, date and language code are all non-blank, so either
 * restoreState or setLocale may run first.
 */
package be.pelvitra.application.draw.pager

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.historic.HistoricContract
import app.historic.model.DetailedDrawModel
import app.results.api.ResultsRepository
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.customviews.gradientbackground.ResultsBackground
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.parseColorOrDefault
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.toGameDraw
import be.pelvitra.application.opening.zip
import be.pelvitra.application.results.profit.ResultDetailsProfitTabViewModel.ProfitDistribution
import be.pelvitra.application.results2.DrawResultViewModel
import be.pelvitra.applicationservice.results.model.ResultsPageModel.ResultPage
import java.util.Locale
import javax.inject.Inject

class ResultDetailsViewModel @Inject constructor(
    private val resultsRepository: ResultsRepository,
    private val historicDrawsRepository: HistoricContract,
    private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {
    /**
     * Stays null until restoreState sees a bundle; only a true value delays the request in
     * emitDrawRequest.
     */
    private var openFromSettings: Boolean? = null
    var openFromScan = false
        private set
    /**
     * Assigned only in restoreState when both id and date are present, and read by populateResult,
     * so that must not run before a valid bundle has been restored.
     */
    lateinit var drawType: DrawType
        private set
    private val profitLabel = MutableLiveData<String>()
    private val warningTitleText = MutableLiveData<String>()
    private val warningQuestionText = MutableLiveData<String>()
    private val warningMessageText = MutableLiveData<String>()
    var gamingAccountText = ""
        private set
    /**
     * Empty until restoreState; while blank, emitDrawRequest sends nothing.
     */
    private var drawId = ""
    var drawDate = ""
        private set
    var ticketNumber: String? = null
        private set

    val warningTitle: LiveData<String>
        get() = warningTitleText

    val warningQuestion: LiveData<String>
        get() = warningQuestionText

    val warningMessage: LiveData<String>
        get() = warningMessageText

    /**
     * Created on first access and then reused, so populateResult always feeds the same instance.
     */
    val detailsViewModel: DrawResultViewModel
            by lazy { DrawResultViewModel(viewModelFactory, stringProvider) }

    val subtitle: LiveData<String?>
        get() = subtitleText

    private val drawRequestLiveData = MutableLiveData<DrawRequest>()
    /**
     * switchMap drops the previous repository sources whenever a new request arrives; a null
     * request yields no source and therefore no result.
     */
    val combinedResult = drawRequestLiveData.switchMap { drawRequest ->
        drawRequest?.let {
            zip(
                resultsRepository.getDrawResult(drawRequest.drawId, languageTag),
                historicDrawsRepository.getDrawsByDate(
                    currentLangCode,
                    drawRequest.drawId,
                    drawRequest.drawDate
                )
            ) { cmsResult, resultDetails ->
                setState(combineStates(cmsResult, resultDetails))
                CombinedDetailedResult(
                    cmsResult.data,
                    resultDetails.data
                )
            }
        }
    }
    /**
     * Declared after combinedResult because property initializers run in order; the subtitle
     * getter above only reads it at access time.
     */
    private val subtitleText = combinedResult.map { it?.resultPage?.game?.logo }
    val title: LiveData<String?>
        get() = titleText
    /**
     * Null when there is no result, or when the first game event or its first draw is missing.
     */
    private val titleText =
        combinedResult.map { it?.detailedDrawModel?.gameEvents?.firstOrNull()?.gameDraws?.firstOrNull()?.jackpotWinnings }

    /**
     * Produces a background only when a result page exists; each colour string goes through
     * parseColorOrDefault.
     */
    val gradientBackground: LiveData<ResultsBackground?> =
        combinedResult.map { combinedResult ->
            combinedResult?.resultPage?.let { resultPage ->
                ResultsBackground(
                    imageUrl = resultPage.backgroundImage,
                    backgroundColor = parseColorOrDefault(resultPage.backgroundColor),
                    gradientStartColor = parseColorOrDefault(resultPage.backgroundGradientStart),
                    gradientEndColor = parseColorOrDefault(resultPage.backgroundGradientEnd),
                )
            }
        }

    val drawDetails = MutableLiveData<ProfitDistribution>()

    /**
     * Starts true and is cleared only by populateResult, and only when at least one game event
     * arrived.
     */
    val showWarning = MutableLiveData(true)

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        bundle?.let { args ->
            val drawId = args.getString("draw_id_key")
            val drawDate = args.getString("draw_date_key")
            val ticketNumber = args.getString("ticket_number_key")
            openFromScan = args.getBoolean("open_from_scan")
            openFromSettings = args.getBoolean("open_from_settings")
            // If either id or date is missing, nothing is stored and no request is emitted,
            // although the two flags above are still read.
            if (drawId != null && drawDate != null) {
                this.drawId = drawId
                // The draw type is derived from the id string itself.
                this.drawType = DrawType.fromName(drawId)
                AnalyticsHelper.trackResultsDetails(currentLangCode, drawType)
                this.drawDate = drawDate
                emitDrawRequest()
                this.ticketNumber = ticketNumber
            }
        }
    }

    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        profitLabel.value = getString("Common.details_tab_profit")
        warningTitleText.value = getString("Common.results_details_viking_lotto_warning_title")
        warningQuestionText.value = getString("Common.viking_lotto_warning_have_you_played_text")
        gamingAccountText = getString("Common.viking_lotto_warning_gaming_account_text")
        // Built from gamingAccountText, so that text must be assigned first.
        warningMessageText.value = getFormattedString(
            "Common.results_details_viking_lotto_warning_message",
            gamingAccountText
        )
        // Re-emits so that results reload in the new language.
        emitDrawRequest()
    }

    override fun onRefresh() {
        emitDrawRequest()
    }

    private fun emitDrawRequest() {
        if (drawId.isNotBlank() && drawDate.isNotBlank() && currentLangCode.isNotBlank()) {
            // When opened from settings the request is posted after a short delay
            openFromSettings?.takeIf { it }?.let {
                // Handler() binds to the calling thread's Looper; the value is set 400 ms later.
                Handler().postDelayed({
                    drawRequestLiveData.value = DrawRequest(drawId, drawDate)
                }, 400)
            } ?: run {
                drawRequestLiveData.value = DrawRequest(drawId, drawDate)
            }
        }
    }

    fun populateResult(result: CombinedDetailedResult) {
        // Destructures in declaration order: the page first, then the historic model.
        val (resultPage, detailedDrawModel) = result
        resultPage?.let { page ->
            detailedDrawModel?.gameEvents?.let { gameEvents ->
                if (gameEvents.isNotEmpty()) {
                    showWarning.value = false
                    gameEvents.firstOrNull()?.let { gameEvent ->
                        detailsViewModel.setDraw(gameEvent.toGameDraw(), drawType)
                        drawDetails.value = ProfitDistribution(drawType, gameEvent.gameDraws?.toList())
                    }
                    // Set whenever game events exist, even if the first event is null.
                    detailsViewModel.selectedResult = page.raffleCode
                    // Joker-plus numbers come from the first event of the first addon result; if
                    // any level is missing, the step is skipped.
                    detailedDrawModel.addonResults?.firstOrNull()?.gameEvents?.firstOrNull()?.let {
                        detailsViewModel.setJokerPlusFromText(it.toGameDraw().drawnNumbers)
                    }
                }
            }
        }
    }

    val profit: LiveData<String>
        get() = profitLabel

    /**
     * Reads the latest combined value directly and gives an empty string before any result
     * arrives.
     */
    val redirectUrl: String
        get() = combinedResult.value?.resultPage?.redirectUrl ?: ""

    /**
     * The second title is empty until setLocale has filled the profit label.
     */
    val tabTitles: List<String>
        get() = listOf(
            getString("Common.details_tab_your_scans"),
            profit.value ?: ""
        )

    data class CombinedDetailedResult(
        val resultPage: ResultPage?,
        val detailedDrawModel: DetailedDrawModel?
    )

    private data class DrawRequest(
        val drawId: String,
        val drawDate: String
    )
}
