/*
 * Backs a per-draw brand page by loading the CMS page, upcoming draws and, for standard draws, the
 * latest draw result, then turning them into recycler items, a background gradient and loading
 * flags. A draw id restored from the saved state, a locale change or a refresh calls reloadPage,
 * which clears reloadTrigger; pageState switches on that trigger and runs loadPage. Each page
 * result then goes through drawState, which adds the scanned tickets for the last draw, and items
 * builds the list from it. findDrawStyle reads the current pageState value, so banner styling
 * depends on the latest page result.
 */
package be.pelvitra.application.brandpage

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.model.Game
import app.brandpage.BrandPageSource
import app.brandpage.model.BrandPageModel
import app.historic.HistoricContract
import app.historic.model.DetailedDrawModel
import app.nextdraw.NextDrawSource
import app.nextdraw.model.NextDraw
import app.ticket.TicketRepository
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameInSpotlightData
import be.pelvitra.application.app.customviews.gradientbackground.ResultsBackground
import be.pelvitra.application.brandpage.items.ButtonData
import be.pelvitra.application.brandpage.result.BrandPageResult
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.buildDrawDate
import be.pelvitra.application.opening.empty
import androidx.lifecycle.map
import be.pelvitra.application.opening.parseColorOrDefault
import androidx.lifecycle.switchMap
import be.pelvitra.application.opening.toDrawInfo
import be.pelvitra.application.opening.toGameDraw
import be.pelvitra.application.opening.zip
import be.pelvitra.application.results2.DrawResultViewModel
import be.pelvitra.application.ui.drawtext.fromDrawInfo
import be.pelvitra.application.ui.drawtext.jackpot
import be.pelvitra.application.ui.drawtext.isJackpotVisible
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class BrandPageViewModel @Inject constructor(
	private val brandPageRepo: BrandPageSource,
	private val historicDrawRepo: HistoricContract,
	private val nextDrawRepo: NextDrawSource,
	private val scanTicketsRepository: TicketRepository,
	private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {

	/**
	 * True while the page's sources load; the layout shows its loader from it.
	 */
	val loading: LiveData<Boolean> = stateLiveData.map { it == Status.LOADING }

	/**
	 * Only restoreState assigns this; until then it stays empty, and reloadPage does nothing.
	 */
	var drawId: String = String.empty()
		private set

	@Suppress("LeakingThis")
	private val reloadTrigger = ClearableLiveData()

	/**
	 * Each emission of the trigger reloads all sources for the current drawId.
	 */
	val pageState: LiveData<BrandPageResult?> = reloadTrigger.switchMap { drawId.loadPage() }
	val gradientBackground: LiveData<ResultsBackground?> =
		pageState.map { result ->
			result?.brandPage?.run {
				ResultsBackground(
					imageUrl = backgroundImage.orEmpty(),
					backgroundColor = parseColorOrDefault(backgroundColor),
					gradientStartColor = parseColorOrDefault(backgroundGradientStart),
					gradientEndColor = parseColorOrDefault(backgroundGradientEnd)
				)
			}
		}
	/**
	 * True when the page result has no CMS page, including when the result itself is null.
	 */
	val noCmsPage = pageState.map { it?.brandPage == null }

	/**
	 * Adds the tickets scanned for the last draw. When the last draw date can't be worked out, the
	 * result passes through unchanged.
	 */
	private val drawState: LiveData<BrandPageResult?> =
		pageState.switchMap { result ->
			when (result) {
				null -> null
				else -> {
					val lastDrawDate = result.latestDraw.parseLastDrawDate()
					when (lastDrawDate) {
						null -> MutableLiveData(result)
						else -> scanTicketsRepository.getTicketsByDraw(drawId, lastDrawDate).map {
							result.copy(scannedTickets = it)
						}
					}
				}
			}
		}

	/**
	 * Brand analytics are tracked before the list is built, once per emitted result that carries a
	 * CMS page.
	 */
	val items: LiveData<List<RecyclerItem>?> = drawState.map {
		it?.apply {
			brandPage.storeCmsPage()
		}?.buildItems()
	}

	private fun BrandPageResult.buildItems(): List<RecyclerItem> {
		// Without a CMS page the list is empty, even if draw data loaded.
		val brandPage = this.brandPage ?: return mutableListOf()

		val uiItems = mutableListOf<RecyclerItem>()

		uiItems.addBalloonItems(brandPage)
		uiItems.addLastDrawItems(this)
		uiItems.addPromoItem(brandPage.codeDrawToaster)
		uiItems.addLinkItems(brandPage)
		uiItems.addResultItem(brandPage)

		return uiItems
	}

	/**
	 * Uses the first game event of the latest draw. A missing close time makes the date null, so
	 * no ticket lookup is made.
	 */
	private fun DetailedDrawModel?.parseLastDrawDate(): Date? {

		return this
			?.gameEvents
			?.firstOrNull()
			?.toGameDraw()
			?.let {
				buildDrawDate(
					drawCloseTime = it.drawCloseTime ?: return@let null,
					drawDay = it.drawDate ?: ""
				)
			}
	}

	private fun MutableList<RecyclerItem>.addLastDrawItems(result: BrandPageResult) {
		// The result block and the draw number item are added only when the first game event
		// converts to a draw.
		val gameEvent = result.latestDraw
			?.gameEvents
			?.firstOrNull() ?: return

		val draw = gameEvent.toGameDraw() ?: return

		val drawResult = DrawResultViewModel(viewModelFactory, stringProvider).apply {
			setDraw(draw, DrawType.fromName(drawId))

			// The Joker+ numbers come from the first draw of the first add-on result, if there is
			// one.
			result.latestDraw.addonResults?.firstOrNull()?.gameDraws?.firstOrNull()?.let {
				setJokerPlusFromText(it.toGameDraw().drawnNumbers)
			}

			selectedResult = result.brandPage?.raffleCode

			dateLabelKey = "Common.result_last_draw_title"

			// The status text gets the count of scanned tickets, which may be zero. With no ticket
			// list, no status is set.
			result.scannedTickets?.let {
				setStatusText(statusText = it.size)
			}
		}

		add(drawResult)
		add(viewModelFactory.provideDrawNumber(drawId))
	}

	private fun MutableList<RecyclerItem>.addLinkItems(brandPage: BrandPageModel) {
		// Adds nothing for null or empty details. Otherwise it adds a heading followed by one rule
		// item per link.
		if (brandPage.gameDetails.isNullOrEmpty()) return

		val title = viewModelFactory.provideRuleTitle(brandPage.gameDetailsHeading)

		add(title)

		for (link in brandPage.gameDetails.orEmpty()) {
			val ruleTextViewModel = viewModelFactory.provideRuleText(link)

			add(ruleTextViewModel)
		}
	}

	/**
	 * The bottom button is always added, even when its text or link is null.
	 */
	private fun MutableList<RecyclerItem>.addResultItem(brandPage: BrandPageModel) {
		val buttonData = ButtonData(
			buttonText = brandPage.bottomButtonText,
			buttonRedirectUrl = brandPage.bottomRedirectLink
		)

		add(viewModelFactory.provideButton(buttonData))
	}

	/**
	 * The campaign banner comes first when present. After it, at most one of these is added: the
	 * Elot balloon if its jackpot is visible, else the functional banner, else the winners
	 * toaster.
	 */
	private fun MutableList<RecyclerItem>.addBalloonItems(brandPage: BrandPageModel) {
		val banner = brandPage.campaignBanner
		if (banner != null) {
			val bannerData = BannerData(banner, findDrawStyle(banner.drawId), BannerType.BRAND_PAGE_CAMPAIGN)
			add(viewModelFactory.provideBanner(bannerData))
		}

		val functionalBanner = brandPage.functionalBanner
		// The balloon banner is only shown on the Elot brand page
		val secondaryBanner = brandPage.specialBalloonBanner?.takeIf {
			drawId == DrawType.Elot.name
		}
			?.let { fromDrawInfo(it, drawId = DrawType.Elot.name) }

		val bannerData:BannerData? = secondaryBanner?.let {
			BannerData(secondaryBanner, findDrawStyle(secondaryBanner.drawId), BannerType.CAROUSEL_BALLOON)
		}

		when {
			// isJackpotVisible is called on the nullable data, and the null check that follows
			// guards the add.
			bannerData.isJackpotVisible() && (bannerData != null) -> add(viewModelFactory.provideBannerWithIndex(bannerData, index = jackpot))
			functionalBanner != null -> {
				val functionalBannerData = BannerData(
					functionalBanner,
					findDrawStyle(functionalBanner.drawId),
					BannerType.BRAND_PAGE_FUNC
				)
				add(viewModelFactory.provideBanner(functionalBannerData))
			}
			else -> addPromoItem(brandPage.toasterForWinners)
		}
	}

	/**
	 * A null game adds nothing.
	 */
	private fun MutableList<RecyclerItem>.addPromoItem(game: Game?) {
		game ?: return

		add(
			viewModelFactory.provideGameSpotlight(
				GameInSpotlightData(
					game,
					findDrawStyle(game.drawId),
					false
				)
			)
		)
	}

	private fun reloadPage(){
		// Both the language and the draw id must be non-blank, so a locale change before the draw
		// id is restored does not trigger a load.
		if (!currentLangCode.isBlank() && !drawId.isBlank()) {
			reloadTrigger.clear()
		}
	}

	/**
	 * Standard draws also load the latest draw result. Other draws zip only the CMS page and the
	 * next draws, and latestDraw stays null.
	 */
	private fun String.loadPage() = when (DrawType.isStandardDraw(DrawType.fromName(this))) {
		true -> {
			// The CMS page is requested with languageTag, while the other sources use
			// currentLangCode.
			val brandPage = brandPageRepo.getBrandPage(this, languageTag)
			val nextDraws = nextDrawRepo.getAllNextDraws(currentLangCode)
			val latestDraw = historicDrawRepo.getLatestDraws(currentLangCode, this)

			zip(brandPage, nextDraws, latestDraw) { cmsPage, futureDraws, lastDraw ->

				setState(combineStates(cmsPage, futureDraws, lastDraw))

				buildBrandPageResult(cmsPage = cmsPage, futureDraws = futureDraws, latestDraw = lastDraw)
			}
		}
		else -> {
			val brandPage = brandPageRepo.getBrandPage(this, languageTag)
			val nextDraws = nextDrawRepo.getAllNextDraws(currentLangCode)

			zip(brandPage, nextDraws) { cmsPage, futureDraws ->

				setState(combineStates(cmsPage, futureDraws))

				buildBrandPageResult(cmsPage = cmsPage, futureDraws = futureDraws)
			}
		}
	}

	/**
	 * Returns null while the combined state is LOADING. Otherwise it wraps each resource's data,
	 * which may itself be null.
	 */
	private fun buildBrandPageResult(cmsPage: Resource<BrandPageModel?>, futureDraws: Resource<Map<String, NextDraw>?>, latestDraw: Resource<DetailedDrawModel?>? = null): BrandPageResult? =
		if (stateLiveData.value == Status.LOADING) null
		else BrandPageResult(
			brandPage = cmsPage.data,
			nextDraws = futureDraws.data,
			latestDraw = latestDraw?.data
		)

	private fun BrandPageModel?.storeCmsPage() {
		if (this == null) return

		AnalyticsHelper.trackBrand(language = currentLangCode, analyticsName = this.analyticsName)
	}

	override fun restoreState(savedInstanceState: Bundle?) {
		super.restoreState(savedInstanceState)
		// The key is removed after reading, so a later pass over the same bundle won't set the
		// draw or reload again.
		savedInstanceState?.apply {
			get("drawId")?.let {
				drawId = it as String
				reloadPage()
			}
			remove("drawId")
		}
	}

	override fun setLocale(locale: Locale?) {
		super.setLocale(locale)
		reloadPage()
	}

	override fun onRefresh() {
		reloadPage()
	}

	/**
	 * Returns null when no page result exists yet or when nextDraws has no entry for this draw id.
	 */
	private fun findDrawStyle(drawId: String) = pageState.value?.nextDraws?.get(drawId)?.toDrawInfo()

}
