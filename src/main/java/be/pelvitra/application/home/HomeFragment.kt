/*
 * Shows the favourite games in a two-column grid with pull-to-refresh, a drag-to-reorder editing
 * mode and dialogs for removing, adding and unavailable games. Lists from the view model's home
 * items pass through the favourites observer into FavouriteGamesAdapter, unless the view model's
 * isDataLoaded flag marks one emission to skip. Editing starts in onCloseClicked, which enables
 * long-press dragging, and ends in refreshList, which cancels any drag, leaves editing and hands
 * the adapter's current order to saveFavourites. The view model's loading status drives the
 * refresh control and an idling counter. onDestroyView releases the drag manager and the wrapped
 * adapter that setupRecyclerView created.
 */
package be.pelvitra.application.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.model.Game
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.containeractivity.ContainerActivity
import be.pelvitra.application.app.settings.html.HtmlSettingsFragment
import be.pelvitra.application.binding.PullToRefreshBinding
import be.pelvitra.application.addgame.AddGameDialog
import be.pelvitra.application.addgame2.ResetDefaultsListener
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.favouritegames.FavouriteGamesAdapter
import be.pelvitra.application.favouritegames.GameItem
import be.pelvitra.application.favouritegames.GameSpotlightListener
import be.pelvitra.application.favouritegames.ListItem
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.service.base.model.Status
import androidx.core.content.ContextCompat
import androidx.test.espresso.idling.CountingIdlingResource
import be.pelvitra.application.opening.RedirectManager
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

/**
 * This class provides an implementation of the View for the Favourite Games.
 */
class HomeFragment : BaseToolbarFragment<PullToRefreshBinding, HomeViewModel>(),
    GameSpotlightListener, ResetDefaultsListener {

    /**
     * Drag manager built in setupRecyclerView; its long-press start is switched on by
     * onCloseClicked and off by cancelAnimations.
     */
    private var animationAdapter: RecyclerViewDragDropManager? = null
    private var recyclerAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Tracks whether long-press dragging is enabled, so onCloseClicked enables it only once and
     * cancelAnimations only acts when it is on.
     */
    private var animationRunning: Boolean = false
    private var homeAdapter: FavouriteGamesAdapter? = null
    /**
     * Idling counter moved by the loading observer and onInfoClicked and passed to AddGameDialog;
     * nothing shown here assigns it, so every use goes through a null-safe call.
     */
    var refreshHelper: CountingIdlingResource? = null
        private set

    override fun getContentLayoutId() = R.layout.home_fragment

    // data binding variable id of the view model
    override fun getViewModelVariableId() = 53

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.home_title"))
    }

    /**
     * Leaving the screen mid-edit ends editing and saves the current order through refreshList,
     * with dataLoaded left false.
     */
    override fun onPause() {
        homeAdapter?.let { adapter ->
            if (adapter.isEditing) {
                adapter.updateEditingState(isEditing = false, enabled = false)
                refreshList()
            }
        }
        super.onPause()
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.getHomeItems().observe(
            viewLifecycleOwner, createFavouritesObserver()
        )

        viewModel.getSpotlightGame().observe(viewLifecycleOwner, Observer { game ->
            game?.let(::showGameUnavailableDialog)
        })

        // Disables pull-to-refresh while loading; any other status stops the spinner and brings
        // the idling counter back toward zero.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
            getChildBinding().pullToRefresh.isEnabled = state != Status.LOADING
            if (state != Status.LOADING) {
                // Decrements only when the counter is not idle, because CountingIdlingResource
                // throws if it drops below zero; for example LOADING moves 0 to 1, SUCCESS moves
                // it back to 0, and a second SUCCESS leaves it at 0.
                refreshHelper?.takeUnless { it.isIdleNow() }?.decrement()
                getChildBinding().pullToRefresh.stopRefreshing()
            }
            // Increments only from idle, so repeated LOADING emissions raise the counter to 1 and
            // no higher.
            if (state == Status.LOADING && refreshHelper?.isIdleNow() == true) {
                refreshHelper?.increment()
            }
            }
        })
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)

        setupRecyclerView()

        // During editing the edited order is saved and editing ended before fresh items are
        // requested.
        getChildBinding().pullToRefresh.setOnRefreshListener {
            homeAdapter?.let { adapter ->
                if (adapter.isEditing) {
                    refreshList()
                }
            }
            viewModel.refreshItems()
        }
    }

    override fun onChildReady() {
        super.onChildReady()

        applyLightTheme()
        setPrimaryDrawable(
                ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.settings_action))
        setPrimaryClickListener(View.OnClickListener {
            navigateToContainer()
        })
    }

    /**
     * Clears the editing flag without saving the adapter's order, then puts the view model into
     * its loading state.
     */
    override fun onResetClicked() {
        homeAdapter?.isEditing = false
        viewModel.showLoadingState()
    }

    /**
     * Sets isDataLoaded before saving, so the favourites observer skips the next non-null list
     * once instead of replacing the order the user just arranged.
     */
    override fun onDoneClicked() {
        refreshList(dataLoaded = true)
    }

    /**
     * Enables long-press dragging, switches the adapter into editing and reports the current game
     * list to analytics.
     */
    override fun onCloseClicked() {
        if (!animationRunning) {
            animationAdapter?.setInitiateOnLongPress(true)
            animationRunning = true
        }
        homeAdapter?.let { adapter ->
            adapter.updateEditingState(isEditing = true, enabled = true)
            AnalyticsHelper.trackEditHomepage(
                viewModel.currentLangCode,
                adapter.getGameDataList()
            )
        }
    }

    /**
     * The counter is incremented before the visibility check below, and the dialog receives the
     * same counter; addGameData is given the adapter's current games first.
     */
    override fun onInfoClicked() {
        refreshHelper?.increment()
        homeAdapter?.refreshVisibleHolders()
        val addGameData = viewModel.addGameData.apply {
            favouriteGames = homeAdapter?.getGameDataList()
        }
        // The dialog is only shown when isActivityFlagSet is true.
        if (isActivityFlagSet) {
            val addGameDialog =
                    AddGameDialog.newInstance(addGameData, this, refreshHelper)
            addGameDialog.showDialog(childFragmentManager)
        }
    }

    /**
     * A null url becomes an empty string before opening; only the festivals link is also tracked,
     * as a home event.
     */
    override fun onBarcodeClicked(url: String?) {
        val link = url ?: ""
        if ("mlitp://festivals" == link) {
            AnalyticsHelper.trackHome(viewModel.currentLangCode)
        }
        RedirectManager.openUrl(link, context)
    }

    override fun onShareClicked(url: String?) {
        val link = url ?: ""
        if ("mlitp://festivals" == link) {
            AnalyticsHelper.trackCarousel(viewModel.currentLangCode)
        }
        RedirectManager.openUrl(link, context)
    }

    override fun onLinkClicked(link: String?) {
        RedirectManager.openUrl(link ?: "", context)
    }

    override fun onDetailsClicked(url: String) {
        RedirectManager.openUrl(url, context)
    }

    /**
     * Asks for confirmation with the game's title in the body; handleDialogResult removes the item
     * only for the positive button.
     */
    override fun onGiftSelected(item: GameItem) {
        val title = viewModel.getString("Common.remove_from_favorites_title")
        val body = viewModel.getFormattedString(
            "Common.remove_from_favorites_description", item.game?.title
        )
        val positive = viewModel.getString("Common.remove_game_positive_response")
        val negative = viewModel.getString("Common.button_cancel")
        val removeDialog =
            InformationDialog.create(title, body, positive, negative, { which ->
                handleDialogResult(item, which)
            })

        removeDialog.showDialog(childFragmentManager)
    }

    /**
     * The same FavouriteGamesAdapter feeds the span lookup and is wrapped by the drag manager; the
     * recycler gets the wrapper, while homeAdapter keeps the unwrapped adapter for direct calls.
     */
    private fun setupRecyclerView() {
        val recycler = getChildBinding().recyclerView
        recycler.setHasFixedSize(false)
        recycler.itemAnimator = DraggableItemAnimator()
        val adapter = FavouriteGamesAdapter(recycler, this)
        recycler.layoutManager = createLayoutManager(adapter)
        animationAdapter = buildAnimationAdapter(recycler)
        // The drag manager is attached to the recycler before it wraps the adapter, and the
        // wrapper is what the recycler displays.
        recyclerAdapter = animationAdapter?.createWrappedAdapter(adapter)
        recycler.adapter = recyclerAdapter
        homeAdapter = adapter
    }

    private fun createLayoutManager(adapter: FavouriteGamesAdapter): GridLayoutManager {
        return GridLayoutManager(getChildBinding().recyclerView.context, SPAN_COUNT).apply {
            spanSizeLookup = HomeSpanSizeLookup(adapter)
        }
    }

    /**
     * Moving a finger does not start a drag, the start animation lasts 150 ms and the dragged item
     * is drawn at 1.1 times its size.
     */
    private fun buildAnimationAdapter(recycler: RecyclerView) =
            RecyclerViewDragDropManager().apply {
                setInitiateOnMove(false)
                setDragStartItemAnimationDuration(ANIMATION_DURATION)
                // With drop checking on, the library asks whether an item may be dropped before
                // moving it.
                setCheckCanDropEnabled(true)
                setDraggingItemScale(ANIMATION_FACTOR.toFloat())
                attachRecyclerView(recycler)
            }

    /**
     * Any other button id, such as cancel, leaves the list unchanged.
     */
    private fun handleDialogResult(shopItem: GameItem, which: Int) {
        when (which) {
            R.id.information_dialog_btn_positive -> homeAdapter?.removeGameItem(shopItem)
        }
    }


    private fun stopAnimations() {
        homeAdapter?.removeScrollListener()
        cancelAnimations()
    }

    /**
     * Turns long-press dragging off and cancels any drag in progress, then clears animationRunning
     * so a later onCloseClicked can enable dragging again.
     */
    private fun cancelAnimations() {
        if (animationRunning) {
            animationAdapter?.run {
                setInitiateOnLongPress(false)
                cancelDrag()
            }
            animationRunning = false
        }
    }

    /**
     * Shared end of editing: cancel drag, leave editing, set the skip flag from dataLoaded and
     * save the adapter's order.
     */
    private fun refreshList(dataLoaded: Boolean = false) {
        cancelAnimations()
        homeAdapter?.let { adapter ->
            adapter.updateEditingState(isEditing = false, enabled = false)
            viewModel.isDataLoaded = dataLoaded
            viewModel.saveFavourites(adapter.getGameDataList())
        }
    }

    /**
     * Null lists are ignored; a non-null list either replaces the adapter contents or, when
     * isDataLoaded is set, is skipped once and clears the flag.
     */
    private fun createFavouritesObserver() =
            Observer<List<ListItem>> { shopItems ->
            if (shopItems != null) {
                if (!viewModel.isDataLoaded) {
                    // Read before setGames so editing can be restored after the list is replaced.
                    val wasEditing = homeAdapter?.isEditing == true
                    homeAdapter?.setGames(shopItems)
                    if (wasEditing) {
                        // Posted to the recycler, so editing is restored, with enabled false, on a
                        // later main-thread pass after setGames.
                        getChildBinding().recyclerView.post {
                            homeAdapter?.updateEditingState(isEditing = true, enabled = false)
                        }
                    }
                } else {
                    viewModel.isDataLoaded = false
                }
            }
        }

    private fun showGameUnavailableDialog(gameToDelete: Game) {
        val title = viewModel.getFormattedString("Common.game_no_longer_available", gameToDelete.title)
        val body = viewModel.getString("Common.game_no_longer_available_body")
        val ok = viewModel.getString("Common.ok_capital")
        val moreInfo = viewModel.getString("Common.more_info")

        // Every button removes the game from favourites; the negative button, labelled more info,
        // also opens the what's new settings page.
        InformationDialog.create(title, body, ok, moreInfo, { which ->
            viewModel.removeFavourite(gameToDelete)
            when (which) {
                R.id.information_dialog_btn_negative -> openWhatsNewSettings()
            }
        }, false).show(childFragmentManager, DELETE_GAME_DIALOG_TAG)
    }

    /**
     * The source key and localized title go to HtmlSettingsFragment, which opens inside
     * ContainerActivity.
     */
    private fun openWhatsNewSettings() {
        val bundle = Bundle()
        bundle.putString(EXTRA_SOURCE, WHATS_NEW)
        bundle.putString(
            EXTRA_TITLE, viewModel.getString("Common.settings_whats_new")
        )
        navigateTo(HtmlSettingsFragment::class.java, ContainerActivity::class.java, bundle)
    }

    /**
     * Drag is stopped and the drag manager released before the recycler's adapter is cleared and
     * the wrapper chain released; references are then dropped, and setupRecyclerView builds new
     * ones for the next view.
     */
    override fun onDestroyView() {
        stopAnimations()
        animationAdapter?.release()
        getChildBinding().recyclerView.adapter = null
        WrapperAdapterUtils.releaseAll(recyclerAdapter)
        homeAdapter = null
        recyclerAdapter = null
        super.onDestroyView()
    }

    /**
     * Positions the adapter reports as fixed span both columns; all others take one, so two games
     * share a row.
     */
    private class HomeSpanSizeLookup(private val adapter: FavouriteGamesAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.isPositionFixed(position)) SPAN_COUNT else 1
        }

    }

    companion object {
        private const val SPAN_COUNT = 2

        private const val ANIMATION_DURATION = 150
        private const val ANIMATION_FACTOR = 1.1

        private const val EXTRA_SOURCE = "setting"
        private const val EXTRA_TITLE = "setting_name"
        private const val WHATS_NEW = "whats_new"
        private const val DELETE_GAME_DIALOG_TAG = "delete_removed_game_from_favorites"
    }
}
