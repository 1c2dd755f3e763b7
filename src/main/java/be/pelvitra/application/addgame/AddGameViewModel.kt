/*
 * Holds the state behind the favourite-games dialog. The arguments bundle sets addGameArgs, and
 * gameList maps them to recycler rows: one header per category, one row per game and one closing
 * divider. While the rows are built, the working selection is reset from the stored favourites, or
 * from the defaults when there are none. Clicks toggle both that selection and the matching row in
 * place. Finally the selection is saved, or the store is cleared on reset.
 */
package be.pelvitra.application.addgame

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.map
import be.pelvitra.application.addgame2.AddGameRowItem
import be.pelvitra.application.addgame.model.AddGameItem
import be.pelvitra.application.addgame.model.AddGameModel
import app.base.model.Game
import app.mygames.MyGamesContract
import javax.inject.Inject

class AddGameViewModel @Inject constructor(
    private val favouriteGamesRepository: MyGamesContract,
    private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {

    private val addGameArgs = MutableLiveData<AddGameItem>()
    /**
     * Each new value of addGameArgs rebuilds the rows and also resets selectedGames, so setting
     * the arguments again drops unsaved toggles.
     */
    val gameList = addGameArgs.map { args ->
        args?.let { buildItems(it) }
    }
    /**
     * The selection is kept in click order, and that order matters because commitFavourites
     * compares it with the favourites by list equality.
     */
    private var selectedGames: MutableList<Game> = arrayListOf()

    private fun containsGame(game: Game, gameList: List<Game>?): Boolean {
        // Games match by drawId only, and a null list counts as empty.
        return gameList.orEmpty().any { it.drawId == game.drawId }
    }

    private fun applyArgs(addGame: AddGameItem) {
        val favourites = addGame.favouriteGames ?: arrayListOf()
        val defaults = addGame.defaultGames ?: arrayListOf()
        // With null or empty favourites and defaults [A, B], the selection becomes [A, B], so both
        // rows start selected.
        selectedGames = if (favourites.isEmpty()) defaults.toMutableList() else
            favourites.toMutableList()
    }

    private fun applyGameChange(addGameModel: AddGameModel) {
        if (addGameModel.markSelected) {
            selectedGames.add(selectedGames.size, addGameModel.game)
        } else {
            this.selectedGames.removeAll { it.drawId == addGameModel.game.drawId }
        }
    }

    private fun updateGameSelection(addGameModel: AddGameModel, markSelected: Boolean) {
        // The row item is changed in place and no new list is emitted; first throws if no row has
        // the clicked drawId.
        gameList.value?.filterIsInstance<AddGameRowItem>()
            ?.first { it.getModel().game.drawId == addGameModel.game.drawId }
            ?.apply {
                selected = markSelected
            }
    }

    private fun buildItems(addGame: AddGameItem): List<RecyclerItem> {
        applyArgs(addGame)
        // groupBy keeps categories in the order they first appear; null allGames gives an empty
        // map, so only the divider is added.
        val allGames = addGame.allGames?.groupBy { it.category }.orEmpty()
        return buildRecyclerItems(allGames)
    }

    private fun buildRecyclerItems(allGames: Map<String, List<Game>>): MutableList<RecyclerItem> {
        return ArrayList<RecyclerItem>().also { list ->
            allGames.forEach { (key, games) ->
                val resolvedKey = getString("Common.${key}")
                list.add(viewModelFactory.provideHeaderText(resolvedKey))
                games.forEachIndexed { index, game ->
                    val gameRowItem = viewModelFactory.provideResultHeader(
                        AddGameModel(
                            game = game,
                            markSelected = containsGame(game, selectedGames),
                            shouldHaveLine = index != games.lastIndex
                        )
                    )
                    list.add(gameRowItem)
                }
            }
            list.add(viewModelFactory.provideDivider())
        }
    }

    fun onGameClicked(addGameModel: AddGameModel) {
        // The model's flag is flipped before applyGameChange reads it, so the flag holds the new
        // state.
        val markSelected = !addGameModel.markSelected
        addGameModel.markSelected = markSelected
        applyGameChange(addGameModel)
        updateGameSelection(addGameModel, markSelected)
    }

    fun saveFavourites() {
        favouriteGamesRepository.clearAll()
        AnalyticsHelper.trackResetFavorites(currentLangCode)
    }

    fun commitFavourites() {
        val favourites: List<Game>? = addGameArgs.value?.favouriteGames
        // Only persist when the selection differs from the stored favourites.
        if (!(addGameArgs.value != null && favourites != null && favourites == selectedGames)) {
            // Null favourites always lead to a save, and the same games in a different order also
            // count as a change.
            favouriteGamesRepository.saveGames(selectedGames)
        }
    }

    override fun restoreState(parcel: Bundle?) {
        super.restoreState(parcel)
        // A missing bundle or key sets the arguments to null, so gameList emits null.
        addGameArgs.value = parcel?.getSerializable("add_game_args") as AddGameItem?
        AnalyticsHelper.trackFavorites(currentLangCode)
    }

    override fun onRefresh() {
    }
}
