package be.pelvitra.application.favouritegames

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.CardRowBaseBinding
import be.pelvitra.application.binding.GameResultBinding
import be.pelvitra.application.binding.PagerBinding
import be.pelvitra.application.binding.ShimmerResultsBaseBinding
import app.base.model.Game
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder

/**
 * Lists the header, the favourite game rows, the add-game row and the spotlight row. While a drag
 * runs, the reorder is applied to the copy in list, and rebinding of the rows taking part is
 * suppressed.
 */
class FavouriteGamesAdapter(private val rv: RecyclerView, private val listener: GameSpotlightListener) :
    RecyclerView.Adapter<AbstractDraggableItemViewHolder>(),
    DraggableItemAdapter<AbstractDraggableItemViewHolder> {

    // Positions of the current drag and of the visible rows while dragging
    private var draggingPosition = -1
    private var dragToPosition = -1
    private var pendingPosition = -1
    private var fromPosition = -1
    private var toPosition = -1
    private var lastVisiblePosition = -1
    private var firstVisiblePosition  = -1

    private val gamesList = ArrayList<ListItem>()
    /**
     * Working copy reordered by moveDraggedItem during a drag. It is recopied from gamesList at
     * the start of every drag and on setGames.
     */
    private var list = ArrayList<ListItem>(gamesList)     //The copy of the last version of the list

    var isEditing = false
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Ids come from getItemId, so every item's viewType must be unique in the list for the ids
        // to stay stable.
        setHasStableIds(true)
        scrollListener = createScrollListener()
        addScrollListener()
    }

    private fun bindHeaderHolder(holder: RecyclerView.ViewHolder, games: ListItem, isEnabled: Boolean) {
        val headerItem = games as CarouselItem
        (holder as? CarouselSectionViewHolder)?.bind(headerItem, 52, isEnabled, listener)
    }

    private fun bindAddGame(holder: RecyclerView.ViewHolder, games: ListItem, isEnabled: Boolean) {
        val addGameItem = games as TextItem
        (holder as? TextItemViewHolder)?.bind(addGameItem, 4, false, listener)
    }

    private fun bindSpotlight(holder: RecyclerView.ViewHolder, spotlight: ListItem, isEnabled: Boolean) {
        val spotlightItem = spotlight as GameInSpotlightHolderItem
        (holder as? GameSpotlightViewHolder)?.bind(spotlightItem, 35, isEnabled, listener)
    }

    private fun bindFavouriteGame(holder: RecyclerView.ViewHolder, games: ListItem, isEnabled: Boolean) {
        val gameItem = games as GameItem
        (holder as? GameRowViewHolder)?.bind(gameItem, 38, isEnabled, listener)
    }

    private fun moveDraggedItem() {
        // Moves one item in the copy. Example: [H,A,B,C] with draggingPosition 1 and
        // dragToPosition 3 gives [H,B,C,A].
        val game = list.removeAt(this.draggingPosition)
        list.add(dragToPosition, game)

        //Update the visible positions
        val gridLayoutManager: GridLayoutManager = rv.layoutManager as GridLayoutManager
        val lastVisibleItem: Int = gridLayoutManager.findLastVisibleItemPosition()
        val firstVisibleItem: Int = gridLayoutManager.findFirstVisibleItemPosition()
        this.lastVisiblePosition = lastVisibleItem
        this.firstVisiblePosition = firstVisibleItem

        //Update the layout state of the visible rows from the positions of their games in the copy
        for (indexCopy in list.indices) {
            for (index in gamesList.indices) {
                // Pairs every copy item with every gamesList item of equal viewType. For each
                // pair, the visible game row of that viewType gets its enabled state from the
                // item's index in the copy, so the cost grows with list size squared times visible
                // rows.
                if (list[indexCopy].viewType == gamesList[index].viewType && firstVisibleItem <= lastVisibleItem) {
                    for (position in firstVisibleItem..lastVisibleItem) {
                        val holder: GameRowViewHolder? = rv.findViewHolderForAdapterPosition(position) as? GameRowViewHolder
                        if (holder?.binding?.viewModel?.viewType == gamesList[index].viewType) {
                            if (holder != null) {
                                val isEnabled: Boolean  = isPositionFixed(indexCopy).not()
                                holder.updateLayoutState(isEnabled)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        // lastIndex is the row just before the spotlight row, or -1 when there is no spotlight
        // item.
        val lastIndex = findSpotlightEndPosition()

        //the header position and the position before the spotlight row can't take part in a move
        if (fromPosition == 0 ||
            toPosition == 0 ||
            fromPosition == lastIndex ||
            toPosition == lastIndex
        ) {
            return false
        }

        this.fromPosition = fromPosition
        this.toPosition = toPosition

        // -1 means no drag is in progress. The values are reset to -1 in onItemDragFinished.
        if (this.draggingPosition == -1) {
            //first move of this drag: start from a copy of the list
            list = ArrayList(gamesList)
            draggingPosition = fromPosition
            dragToPosition = toPosition
        } else {
            // Later steps of the same drag continue from the previous target, so the item moves
            // step by step through the copy.
            draggingPosition = dragToPosition
            dragToPosition = toPosition
        }

        moveDraggedItem()
        return true
    }

    override fun onItemDragStarted(endPosition: Int) {
        //refreshes the rows from 1 up to the one before the spotlight row
        val lastIndex = findSpotlightEndPosition()
        // The count is lastIndex, so rows 1 to lastIndex are refreshed. Example: spotlight at 6
        // gives lastIndex 5 and rows 1..5.
        notifyItemRangeChanged(1, lastIndex)
    }

    override fun onItemDragFinished(startPosition: Int, endPosition: Int, removeOverlap: Boolean) {
        // Clearing these ends the skip in onBindViewHolder, so the refresh below binds every row
        // again.
        draggingPosition = -1
        dragToPosition = -1
        pendingPosition = -1
        toPosition = -1
        fromPosition = -1

        val lastIndex = findSpotlightEndPosition()
        notifyItemRangeChanged(1, lastIndex)
    }

    private fun bindItem(position: Int, holder: AbstractDraggableItemViewHolder) {
        // Fixed positions are bound as disabled.
        val isEnabled = isPositionFixed(position).not()
        val game = gamesList[position]

        when (holder) {
            is TextItemViewHolder -> {
                bindAddGame(holder, game, isEnabled)
            }
            is CarouselSectionViewHolder -> {
                bindHeaderHolder(holder, game, isEnabled)
            }
            is GameSpotlightViewHolder -> {
                bindSpotlight(holder, game, isEnabled)
            }
            else -> {
                bindFavouriteGame(holder, game, isEnabled)
            }
        }
    }

    /**
     * While dragging, the rows between the visible bounds and the rows taking part in the move are not rebound
     */
    override fun onBindViewHolder(holder: AbstractDraggableItemViewHolder, position: Int) {
        // Example: visible rows 2..8 skip binding for 3..7, plus the drag positions. Rows 2 and 8
        // still bind unless they take part in the move.
        if (draggingPosition != -1 &&
            dragToPosition != -1 &&
            (position > firstVisiblePosition && position < lastVisiblePosition ||
                    draggingPosition == position || dragToPosition == position ||
                    position == fromPosition ||
                    position == toPosition)
        ) {
            return
        }
        bindItem(position, holder)
    }

    /**
     * Only the game rows can be dragged, not the header, the add game row or the spotlight row.
     */
    override fun onCheckCanStartDrag(holder: AbstractDraggableItemViewHolder, rowViewHolderType: Int, rvInstance: Int, position: Int): Boolean =
        holder is CarouselSectionViewHolder == false &&
                holder is TextItemViewHolder == false &&
                holder is GameSpotlightViewHolder == false

    /**
     * The method checks which holder the rv should have and creates the instance for the corresponding viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractDraggableItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the item's spanSize, because getItemViewType returns it. The else branch
        // covers every other value with the add-game row.
        val viewHolder: AbstractDraggableItemViewHolder = when (viewType) {
            1 -> {
                createGameHolder(parent, inflater)
            }
            3 -> {
                createHeaderHolder(parent, inflater)
            }
            4 -> {
                createSpotlightHolder(parent, inflater)
            }
            else -> {
                createAddGameHolder(parent, inflater)
            }
        }

        return viewHolder
    }

    override fun onGetItemDraggableRange(holder: AbstractDraggableItemViewHolder, position: Int): ItemDraggableRange {
        val spotlightEndPosition = findSpotlightEndPosition()

        // Uses position 1 and the row before the spotlight, the same bounds that onCheckCanDrop rejects and
        // that onItemDragStarted and onItemDragFinished refresh.
        return ItemDraggableRange(1, spotlightEndPosition)
    }

    override fun onViewAttachedToWindow(holder: AbstractDraggableItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CarouselSectionViewHolder) {
            // Starting and stopping on attach and detach keeps the carousel scrolling only while
            // its view is in the window.
            holder.startAutoScroll() // Start auto-scrolling when view is attached
        }
    }

    override fun onViewDetachedFromWindow(holder: AbstractDraggableItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CarouselSectionViewHolder) {
            holder.stopAutoScroll() // Stop auto-scrolling when view is detached
        }
    }

    fun refreshVisibleHolders() {
        val layoutManager = rv.layoutManager as? GridLayoutManager
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()

        //Iterate through the visible holders and stop the shaking of the game rows
        if (firstVisibleItem != null && lastVisibleItem != null) {
            for (position in firstVisibleItem..lastVisibleItem) {
                // Rows that are not game rows give null here and are skipped.
                val holder = (rv.findViewHolderForAdapterPosition(position) as? GameRowViewHolder)
                holder?.stopShakeAnimation()
            }
        }
    }

    fun removeScrollListener() {
        // Detaches the same listener instance that init registered on rv.
        scrollListener?.let { rv.removeOnScrollListener(it) }
    }

    fun removeGameItem(item: GameItem) {
        // Matches on viewType, the value also used as the stable id, and only the first match is
        // removed.
        val index = gamesList.indexOfFirst { it is GameItem && it.viewType == item.viewType }

        if (index != -1) {
            gamesList.removeAt(index)
            notifyItemRemoved(index)

            //when the removed position was a fixed one, the following rows are refreshed as well
            if (isPositionFixed(index)) {
                notifyItemRangeChanged(index, 3)
            }
        }
    }

    private fun addScrollListener() {
        scrollListener?.let { rv.addOnScrollListener(it) }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips callbacks where nothing moved.
                if (dx == 0 && dy == 0) {
                    return
                }
                refreshVisibleHolders()
            }
        }
    }

    /**
     * Updates the editing state of the header, of the visible game rows and of all the game items
     */
    fun updateEditingState(isEditing: Boolean, enabled: Boolean) {
        // Expects the header item at index 0. With an empty list or another item there, the header
        // update below throws.
        this.isEditing = isEditing
        val layoutManager = rv.layoutManager as GridLayoutManager
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()

        // Check if the positions are within the valid range
        if (firstVisibleItemPosition in 0..itemCount &&
            lastVisibleItemPosition in 0..itemCount && firstVisibleItemPosition <= lastVisibleItemPosition
        ) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val currentRow = gamesList[i]

                (currentRow as? GameItem)?.favourite  = enabled
            }
        }

        // the header is always at the first position in the list
        (gamesList[0] as CarouselItem).autoScroll = isEditing
        for (game in gamesList) {
            (game as? GameItem)?.selected  = isEditing
            (game as? GameInSpotlightHolderItem)?.isSelected  = isEditing
        }

        // Refresh all the rows
        notifyItemRangeChanged(0, gamesList.size)
    }

    /**
     * Tells whether a position is fixed.
     *
     * @return true for the first four positions, for the "addGame" position when it is even and for every position after it
     */
    fun isPositionFixed(position: Int): Boolean {
        val addGamePosition = findAddGamePosition()

        // Example with add-game at 6: positions 0..3, 6 and 7 onward are fixed, while 4 and 5 are
        // not. With add-game at 5, only 5 is freed as well. With no add-game row (-1), every
        // position is fixed.
        if (position <= 3) return true
        else if (position == addGamePosition && addGamePosition % 2 == 0) return true
        return position > addGamePosition
    }

    /**
     * @return returns the games in spotlight rows position - 1
     */
    private fun findSpotlightEndPosition(): Int {
        gamesList.forEachIndexed { index, game ->
            if (game is GameInSpotlightHolderItem) {
                // Returns one before the first spotlight item, or -1 when there is none.
                return index - 1
            }
        }
        return -1
    }

    /**
     * @return returns the "Add Game" button position
     */
    private fun findAddGamePosition(): Int {
        gamesList.forEachIndexed { index, game ->
            if (game is TextItem) {
                return index
            }
        }
        return -1
    }

    private fun createHeaderHolder(parent: ViewGroup, inflater: LayoutInflater): AbstractDraggableItemViewHolder {
        val bindingHeader =
            DataBindingUtil.inflate<PagerBinding>(inflater, R.layout.row_games_header, parent, false)
        return CarouselSectionViewHolder(bindingHeader, listener)
    }

    private fun createAddGameHolder(parent: ViewGroup, inflater: LayoutInflater): AbstractDraggableItemViewHolder {
        val bindingHeader =
            DataBindingUtil.inflate<CardRowBaseBinding>(inflater, R.layout.row_add_game, parent, false)
        return TextItemViewHolder(bindingHeader)
    }

    private fun createSpotlightHolder(parent: ViewGroup, inflater: LayoutInflater): AbstractDraggableItemViewHolder {
        val bindingHeader =
            DataBindingUtil.inflate<ShimmerResultsBaseBinding>(inflater, R.layout.row_game_in_spotlight, parent, false)
        return GameSpotlightViewHolder(bindingHeader)
    }

    private fun createGameHolder(parent: ViewGroup, inflater: LayoutInflater): AbstractDraggableItemViewHolder {
        val bindingHeader =
            DataBindingUtil.inflate<GameResultBinding>(inflater, R.layout.row_game, parent, false)
        return GameRowViewHolder(bindingHeader)
    }

    override fun getItemId(position: Int): Long {
        return gamesList[position].viewType.toLong()
    }

    override fun getItemViewType(position: Int) = gamesList[position].spanSize

    override fun getItemCount() = gamesList.size

    fun setGames(newGamesList: List<ListItem>) {
        gamesList.clear()
        gamesList.addAll(newGamesList)
        // Resets the copy so a drag never starts from content that was replaced.
        list = ArrayList(newGamesList)
        notifyDataSetChanged()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Applies the move to gamesList itself, while onCheckCanDrop only reorders the copy.
        val game = gamesList.removeAt(fromPosition)
        gamesList.add(toPosition, game)
    }

    fun getGameDataList(): List<Game> {
        // Items whose game is null are dropped, and the order follows gamesList.
        return gamesList
            .filterIsInstance<GameItem>()
            .mapNotNull { (it as? GameItem)?.game }
    }
}
