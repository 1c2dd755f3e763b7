/*
 * Builds the home screen list: an anonymous HomeSourceMediator supplies the home page, next-draw
 * and favourite-game sources, and its buildItems callback turns their data into list rows. Each
 * build merges favourites with the page's game catalogue, may pick a spotlight game, stores
 * addGameData, records a first-load flag and tracks analytics before assembling rows. Rows always
 * follow one order: carousel, one row per favourite draw, the add-games button, then spotlight
 * rows. refreshItems publishes loading placeholders before reloading the sources, and
 * removeFavourite empties the spotlight so a later build can set it again.
 */
package be.pelvitra.application.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.addgame.model.AddGameItem
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.favouritegames.CarouselItem
import be.pelvitra.application.favouritegames.DrawInfo
import be.pelvitra.application.favouritegames.GameInSpotlightHolderItem
import be.pelvitra.application.favouritegames.GameItem
import be.pelvitra.application.favouritegames.ListItem
import be.pelvitra.application.favouritegames.TextItem
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.toDrawInfo
import be.pelvitra.application.ui.drawtext.fromDrawInfo
import be.pelvitra.application.ui.drawtext.isJackpotVisible
import be.pelvitra.application.ui.drawtext.jackpot
import be.pelvitra.applicationservice.home.HomePageModel
import be.pelvitra.applicationservice.home.HomePageRepository
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import app.base.model.Game
import app.mygames.MyGamesContract
import app.nextdraw.NextDrawSource
import app.nextdraw.model.NextDraw
import app.prefs.PreferenceStore
import java.util.Locale
import javax.inject.Inject

class HomeViewModel @Inject constructor(
  private val homeRepository: HomePageRepository,
  private val nextDrawRepository: NextDrawSource,
  private val favouriteGamesRepository: MyGamesContract,
  private val sharedPrefs: PreferenceStore,
  private val viewModelFactory: ViewModelFactory,
) : BaseViewModel() {

  /**
   * Assigned on every buildItems call; reading it before the first build throws
   * UninitializedPropertyAccessException.
   */
  lateinit var addGameData: AddGameItem

  var isDataLoaded: Boolean = false

  /**
   * Holds at most one game; updateSpotlightGame only fills it while it is empty, and
   * removeFavourite empties it.
   */
  private val spotlightGame: MutableLiveData<Game> = MutableLiveData()

  private val homeItems = object : HomeSourceMediator() {

    override fun loadHomeSource(): LiveData<Resource<HomePageModel>> {
      return homeRepository.getHomePage(languageTag)
    }

    override fun loadDetailsSource(): LiveData<Resource<Map<String, NextDraw>>> {
      return nextDrawRepository.getAllNextDraws(currentLangCode)
    }

    override fun onStatusChanged(status: Status) {
      // Forwards each status change of the combined sources to the view model state.
      setState(status)
    }

    override fun buildItems(
      homePage: HomePageModel,
      map: Map<String, NextDraw>?,
      list: List<Game>?
    ): List<ListItem> {
      // The observed favourites may be null here; mergeFavourites then falls back to the page's
      // favourite games.
      val favourites = mergeFavourites(list, homePage)
      updateSpotlightGame(favourites, homePage)
      addGameData = AddGameItem(homePage.favouriteGames, homePage.allGames, favourites)
      // The flag is written once and stays true on later builds.
      if (!sharedPrefs.getBoolean("has_previously_loaded_data"))
        sharedPrefs.putBoolean("has_previously_loaded_data", true)

      val drawMap = convertGameMap(map)
      // Runs on every call to buildItems, not only the first.
      AnalyticsHelper.trackHomepage(currentLangCode, favourites)
      return buildHomeItems(homePage, favourites, drawMap)
    }

    override fun loadFavouritesSource(): LiveData<List<Game>> {
      return favouriteGamesRepository.observeGames()
    }
  }

  private fun updateSpotlightGame(
    games: List<Game>?,
    homePage: HomePageModel
  ) {
    // No spotlight is chosen when the page has no game catalogue or an empty one.
    val allGames = homePage.allGames ?: return
    if (allGames.isEmpty()) return
    // subtract keeps the order of the favourites, so this is the first favourite that is no
    // longer among all games.
    val game = games?.subtract(allGames)?.firstOrNull()
    // Only an empty holder is filled, so a spotlight picked earlier stays until removeFavourite
    // clears it.
    if (game != null && spotlightGame.value == null && spotlightGame.value != game) {
      spotlightGame.value = game
    }
  }

  private fun buildHomeItems(
    homePage: HomePageModel,
    favouriteGames: List<Game>,
    drawMap: Map<String, DrawInfo>
  ): List<ListItem> {
    // Must be set before createCarouselBanners, which passes jackpot to the jackpot banner.
    jackpot = homePage.jackpotRecord
    val list = ArrayList<ListItem>()
    val carouselBanners = createCarouselBanners(homePage, drawMap)
    val carouselItem = createFavouritesSection(carouselBanners, homePage.playNowRedirectUrl)
    list.add(carouselItem)
    favouriteGames.forEach { game ->
      val drawInfo = drawMap[game.drawId]
      // Game rows use the draw id hash as view type, unlike the fixed negative types of the
      // carousel, button and placeholder rows.
      val key = game.drawId.hashCode()
      // skip games whose key is already in the list
      if (list.none { it.viewType == key }) {
        list.add(createGameItem(game, drawInfo, key))
      }
    }
    list.add(createAddGamesButton())
    val spotlightList = homePage.gameInSpotlight ?: emptyList()
    // Without spotlight games, one placeholder row with key -3 is added, both expanded and showing
    // the game.
    if (spotlightList.isEmpty()) {
      createSpotlightItem(null, drawMap, -3).apply {
        isExpanded = true
        isShowingGame = true
      }.let { list.add(it) }
    } else {
      // Each spotlight row takes the current list size as key: after a carousel, two favourites
      // and the button (size 4), three rows get keys 4, 5 and 6. The first is expanded and the
      // last shows the game; with one spotlight game both flags land on the same row.
      spotlightList.forEachIndexed { index, game ->
        val item = createSpotlightItem(
          game,
          drawMap,
          list.size
        )
        if (index == 0) item.isExpanded = true
        if (index == spotlightList.size - 1) item.isShowingGame = true
        list.add(item)
      }
    }
    return list
  }

  private fun createCarouselBanners(
    homePage: HomePageModel,
    drawMap: Map<String, DrawInfo>
  ): List<GameBannerViewModel> {
    val gameBannerViewModel = homePage.specialBalloonBanner
      ?.let { fromDrawInfo(it, DrawType.Elot.name) }
      ?.let { BannerData(it, drawMap[it.drawId], BannerType.CAROUSEL_BALLOON) }

    // Called on a possibly null banner view model, so a page without a special balloon banner
    // still yields a visibility flag.
    val isJackpotVisible = gameBannerViewModel.isJackpotVisible()

    val banners = homePage.carouselBanners
      ?.asSequence()
      ?.filter { banner ->
        when (isJackpotVisible) {
          // While the jackpot banner shows, banners marked to hide beside the special balloon
          // banner are dropped.
          false -> true
          else -> banner.hideWhenSpecialBalloonBannerIsShown.not()
        }
      }?.map { banner -> BannerData(banner, drawMap[banner.drawId], BannerType.CAROUSEL) }
      ?.map { viewModelFactory.provideBanner(it) }
      ?.toMutableList()

    // add Jackpot banner on proximity of high priority banners
    if (isJackpotVisible && gameBannerViewModel != null) {
      val jackpotViewModel = viewModelFactory.provideBannerWithIndex(gameBannerViewModel, jackpot)
      // A banner with null priority does not count as low priority. For priorities true, true,
      // false the index is 2, so the jackpot lands after the two high-priority banners; with no
      // low-priority banner the -1 becomes 0 and it goes first.
      val jackpotIndex = banners?.indexOfFirst { it.banner?.banner?.highPriority?.not() ?: false } ?: 0
      banners?.add(if (jackpotIndex == -1) 0 else jackpotIndex, jackpotViewModel)
    }

    // A page without carousel banners yields an empty list, and no jackpot banner is inserted
    // either.
    return banners ?: emptyList()
  }

  private fun convertGameMap(map: Map<String, NextDraw>?): Map<String, DrawInfo> {
    // Missing next-draw data becomes an empty map, so every draw lookup returns null.
    return map?.mapValues { entry -> entry.value.toDrawInfo() } ?: emptyMap()
  }

  private fun createGameItem(game: Game?, drawInfo: DrawInfo?, key: Int, isLoading: Boolean = false): GameItem {
    // The loading flag is passed as fullWidth, so placeholder rows span the full width.
    return GameItem(game = game, drawInfo = drawInfo, viewType = key, fullWidth = isLoading)
  }

  private fun createSpotlightItem(
    game: Game?,
    drawMap: Map<String, DrawInfo>,
    key: Int,
    isLoading: Boolean = false
  ): GameInSpotlightHolderItem {
    return GameInSpotlightHolderItem(
      view_Type = key,
      hasFullWidth = isLoading,
      gameData = game,
      spotlightGame = drawMap[game?.drawId ?: ""],
      gameInSpotlightTxt = getString("Common.game_in_spotlight_title"),
      disclaimer = getString("Common.legal_disclaimer_text"),
      doneTxt = getString("Common.save_button")
    )
  }

  private fun createFavouritesSection(
    carouselBanners: List<GameBannerViewModel>,
    playNowLink: String,
    isLoadingState: Boolean = false
  ): CarouselItem {
    // The carousel always takes view type -1, which the game-row key check also sees.
    return CarouselItem(
      carouselBanners,
      getString("Common.play_now_button"),
      getString("Common.favorite_games_title"),
      getString("Common.save_button"),
      playNowLink,
      fullWidth = isLoadingState,
      viewType = -1
    )
  }

  private fun createAddGamesButton(isLoading: Boolean = false): TextItem {
    return TextItem(getString("Common.add_games_button"), -2, fullWidth = isLoading)
  }

  private fun createLoadingItems(): List<ListItem> {
    val list = arrayListOf<ListItem>()
    list.add(createFavouritesSection(emptyList(), "", isLoadingState = true))
    // The carousel already sits at index 0, so the seven placeholder game rows get keys 1 through
    // 7, followed by the button at -2 and the spotlight at -3.
    for (i in 0..6) list.add(createGameItem(null, null, list.size, isLoading = true))
    list.add(createAddGamesButton(isLoading = true))
    list.add(createSpotlightItem(null, emptyMap(), -3, isLoading = true))
    return list
  }

  // favourites are replaced by the matching entries of all games, keyed by draw id
  private fun mergeFavourites(games: List<Game>?, homePage: HomePageModel): List<Game> {
    val allGameMap = homePage.allGames?.associateBy { game -> game.drawId } ?: emptyMap()
    // The copy keeps the order and length of the observed favourites; only entries with a matching
    // draw id are swapped. A null favourites list falls back to the page's favourite games, then
    // to an empty list.
    return games?.toMutableList()?.apply {
      if (homePage.allGames != null) {
        forEachIndexed { index, _ ->
          allGameMap[this[index].drawId]?.let { new -> this[index] = new }
        }
      }
    } ?: homePage.favouriteGames ?: emptyList()
  }

  fun removeFavourite(game: Game) {
    // Cleared first so the next build may pick a new spotlight game.
    spotlightGame.value = null
    favouriteGamesRepository.removeGame(game)
  }

  fun showLoadingState() {
    homeItems.observeSources()
  }

  override fun onRefresh() {
    refreshItems()
  }

  fun refreshItems() {
    // Placeholders are published before reloading, so the list shows loading rows until the
    // sources deliver.
    homeItems.value = createLoadingItems()
    homeItems.reloadSources()
  }

  fun saveFavourites(favouriteGames: List<Game>) {
    favouriteGamesRepository.saveGames(favouriteGames)
  }

  override fun setLocale(locale: Locale) {
    super.setLocale(locale)
    // Rebuilds after the base class applies the new locale, so rows and their strings are produced
    // again.
    refreshItems()
  }

  fun getSpotlightGame(): LiveData<Game> = spotlightGame

  fun getHomeItems(): LiveData<List<ListItem>> = homeItems

}
