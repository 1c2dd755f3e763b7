/*
 * Recycler adapter for ticket rows that chooses a view holder by layout id. Played-number rows are
 * bound as PlayedNumbersRow and Pick 3 rows as Pick3Item. Any other view type makes error() throw
 * IllegalStateException.
 */
package be.pelvitra.application.app.customviews.ticket

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class TicketAdapter :
    BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

    /**
     * viewType is the layout id a RecyclerItem returns from getViewType, as Pick3Item does with
     * row_pick3. A new row type therefore needs a matching branch here.
     */
    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> = when (viewType) {
        R.layout.row_played_numbers -> createPlayedNumbersHolder(parent, viewType)
        R.layout.row_pick3 -> createPick3Holder(parent, viewType)
        else -> error("Unsupported view type")
    }

    /**
     * Both holders inflate the binding for the given layout id and pass it, with a fixed integer,
     * to BindingViewHolder.
     */
    private fun createPlayedNumbersHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder<PlayedNumbersRow>(
        inflateBinding(parent, viewType),
        88
    )

    private fun createPick3Holder(parent: ViewGroup, viewType: Int) = BindingViewHolder<Pick3Item>(
        inflateBinding(parent, viewType),
        84
    )
}
