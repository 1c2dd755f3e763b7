/*
 * Turns one SummaryDraw into the bindable state of a results row: the draw date with its formatted
 * text, plus two item lists, one for the drawn numbers and one for the Joker-plus numbers. Raw
 * number text is split into main and bonus parts. Each part becomes card items from
 * viewModelFactory, with the layout and highlighting chosen by draw type. setDraw stores the model
 * and the type, then rebuilds the number list. setJokerPlusFromText fills the separate Joker-plus
 * list and sets its flag.
 */
package be.pelvitra.application.results2

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.buildDrawDate
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.formatDateByGivenPattern
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.draw.bonus.ZodiacSign
import be.pelvitra.applicationservice.results.model.ResultsPageModel.RaffleCode
import app.historic.model.DrawSummaryModel.SummaryDraw
import app.localization.LocalizationService
import java.util.Date
import java.util.Locale

class DrawResultViewModel(
  private val viewModelFactory: ViewModelFactory,
  localizationService: LocalizationService
) : BaseObservableModel<SummaryDraw>(localizationService), RecyclerItem {

  /**
   * The row layout id doubles as the view type, which ResultsAdapter matches to pick the holder
   * for this item.
   */
  override fun getViewType(): Int = R.layout.row_result_view_holder
  /**
   * Empty string when no result is selected or the selected one has no redirect URL.
   */
  val selectedResultName: String get() = selectedResult?.redirectUrl.orEmpty()
  var statusText: String? = null
    private set

  @get:Bindable
  var drawDate: Date? = null
    /**
     * Setting the date also derives dateText, so the two stay in step; a null date clears the
     * text.
     */
    private set(value) {
      field = value
      val drawDateText = value?.formatDateByGivenPattern("EEEE d MMMM yyyy")
      this.dateText = drawDateText
    }

  @get:Bindable
  var dateText: String? = null
    private set(value) {
      field = value
      notifyPropertyChanged(BR.dateText)
    }

  @get:Bindable
  var dateLabelKey: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.dateLabelKey)
    }
  /**
   * Resolved through localization on every read; null while no key is set.
   */
  val dateLabel: String?
    get() = dateLabelKey?.let { getLocalizedString(it) }

  /**
   * drawNumbers is filled from the model's drawn numbers, while jokerPlusNumbers is set only
   * through setJokerPlusFromText.
   */
  private var drawNumbers: DrawNumbers? = null
  private var jokerPlusNumbers: DrawNumbers? = null

  @get:Bindable
  var hasJokerPlus: Boolean = false
    private set

  @get:Bindable
  var statisticsVisible: Boolean = false
    set(value) {
      field = value; notifyPropertyChanged(BR.statisticsVisible)
    }
  val statisticsLabel: String?
    get() = if (statisticsVisible) getLocalizedString("Common.result_statistics_label") else null
  @get:Bindable
  var selectedResult: RaffleCode? = null
    set(value) {
      // Notifies selectedResultName, the derived value that the binding reads, rather than this
      // property's own id.
      field = value;notifyPropertyChanged(BR.selectedResultName)
    }
  private var drawType: DrawType = DrawType.UNKNOWN

  val numbersLiveData = ObservableField<List<RecyclerItem>>()
  val jokerPlusLiveData = ObservableField<List<RecyclerItem>>()
  val detailsButtonTitle: String get() = getLocalizedString("Common.result_details_button_title")

  override fun onModelChanged(model: SummaryDraw) {
    // Missing close time or date become empty strings before being passed to buildDrawDate.
    val drawCloseTime = model.drawCloseTime.orEmpty()
    val drawDateString = model.drawDate.orEmpty()
    drawDate = buildDrawDate(drawDateString, drawCloseTime)
    val numbersRaw = model.drawnNumbers.orEmpty()
    drawNumbers = parseDrawNumbers(numbersRaw)
    // Only standard draw types get their list rebuilt here; setDraw rebuilds it for every type.
    if (DrawType.isStandardDraw(drawType)) {
      numbersLiveData.set(buildDrawItems())
    }
  }

  fun setJokerPlusFromText(value: String?) {
    setJokerPlusNumbers(value?.let { parseDrawNumbers(it) })
  }

  fun setDraw(draw: SummaryDraw, drawType: DrawType) {
    setModel(draw)
    this.drawType = drawType
    // Rebuilt after drawType is stored, so the items use the type passed in here.
    numbersLiveData.set(buildDrawItems())
  }

  fun setStatusText(statusText: Int) {
    this.statusText = String.empty()
  }

  private fun buildDrawItems(): List<RecyclerItem> =
    buildItems(drawNumbers, drawType, false)

  fun getDrawType(): DrawType = drawType

  private fun buildJokerPlusItems(): List<RecyclerItem> =
    buildItems(jokerPlusNumbers, DrawType.JokerPlus, isJokerAdditional = true)

  private fun buildItems(
    numbers: DrawNumbers?,
    drawType: DrawType,
    isJokerAdditional: Boolean
  ): List<RecyclerItem> = mutableListOf<RecyclerItem>().apply {
    // A null numbers value yields an empty list. Main numbers are never highlighted, and they use
    // the Joker-plus additional layout instead of item_draw_number when isJokerAdditional is true.
    numbers?.let { drawNumbers ->
      val resId = if (isJokerAdditional) R.layout.item_draw_joker_additional else R.layout.item_draw_number
      val primaryNumbers = drawNumbers.drawNumbers.map {
        viewModelFactory.provideDrawCard(
          drawNumber = it,
          drawType = drawType,
          highlighted = false,
          viewType = resId
        )
      }
      addAll(primaryNumbers)
      // Bonus items follow the main ones in the same list.
      val secondaryNumbers = buildNumberItems(drawNumbers.bonusNumbers, drawType)
      addAll(secondaryNumbers)
    }
  }

  private fun buildNumberItems(numbers: List<String>, drawType: DrawType): List<RecyclerItem> = when {
    // For JokerPlus, each bonus token names a zodiac sign and becomes a Joker-plus bonus item
    // rather than a number card.
    drawType == DrawType.JokerPlus -> numbers.map { viewModelFactory.provideJokerPlusBonus(jokerPlusBonusType = it.toBallType()) }
    else -> {
      // Bonus numbers of other types become highlighted cards. Vikinglotto and Elot have their own
      // layouts, and the rest reuse item_draw_number.
      val resId = when (drawType) {
        DrawType.Vikinglotto -> R.layout.item_draw_viking_bonus
        DrawType.Elot -> R.layout.item_draw_elot_bonus
        else -> R.layout.item_draw_number
      }
      numbers.map {
        viewModelFactory.provideDrawCard(
          drawNumber = it,
          drawType = drawType,
          highlighted = true,
          viewType = resId
        )
      }
    }
  }

  private fun setHasJokerPlus(value: Boolean) {
    this.hasJokerPlus = value
    notifyPropertyChanged(BR.hasJokerPlus)
  }

  private fun setJokerPlusNumbers(numbers: DrawNumbers?) {
    this.jokerPlusNumbers = numbers
    // hasJokerPlus is true exactly when numbers were given. With null, only the flag turns false
    // and the previous list stays in jokerPlusLiveData.
    setHasJokerPlus(numbers != null)
    numbers?.let { jokerPlusLiveData.set(buildJokerPlusItems()) }
  }

  private fun parseDrawNumbers(text: String): DrawNumbers {
    // Example: "5 12 23 - 7 9" splits into "5 12 23 " and " 7 9", giving main [5, 12, 23] and
    // bonus [7, 9]. Text without '-' gives no bonus numbers, and any parts after the second are
    // ignored.
    val parts = text.split('-')
    return DrawNumbers(
      drawNumbers = parts.getOrNull(0).parseNumbers(),
      bonusNumbers = parts.getOrNull(1).parseNumbers()
    )
  }

  private fun String?.parseNumbers(): List<String> {
    val trimmedText = this?.trim().orEmpty()
    return when {
      // Null, empty or blank input gives an empty list instead of a single empty token.
      trimmedText.isBlank() -> emptyList()
      else -> trimmedText.split(' ')
    }
  }

  /**
   * Returns the [ZodiacSign] which the specified [this] represents.
   */
  private fun String.toBallType(): ZodiacSign = try {
    // The name is upper-cased in the default locale, and any text that is not a constant maps to
    // UNKNOWN instead of throwing.
    ZodiacSign.valueOf(uppercase(Locale.getDefault()))
  } catch (e: IllegalArgumentException) {
    ZodiacSign.UNKNOWN
  }

  /**
   * Main and bonus tokens are kept as the raw strings from the draw text.
   */
  data class DrawNumbers(
    val drawNumbers: List<String>,
    val bonusNumbers: List<String>
  )

  companion object
}
