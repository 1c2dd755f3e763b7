/*
 * Builds the view holders for a recycler list made of a header, game rows and a reset-to-defaults
 * row, picking one by view type, which is the layout resource id each item returns from
 * getViewType. Each holder gets a fixed data-binding variable id for its item. Game-row and reset
 * holders also receive the listener as their row click listener, but only if it is already set
 * when the holder is created.
 */
package be.pelvitra.application.addgame2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem

// The numeric arguments below are data-binding variable ids.
class AddGameAdapter : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

    /**
     * Read only when a game-row or reset holder is created, so holders made before this is set
     * never get it.
     */
    var listener: AddGameListener? = null

    private fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AddGameHeaderItem> {
        val binding: ViewDataBinding = inflateBinding(parent, viewType)
        return BindingViewHolder(binding, 3)
    }

    private fun createAddGameViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AddGameRowItem> {
        val binding: ViewDataBinding = inflateBinding(parent, viewType)
        val holder = BindingViewHolder<AddGameRowItem>(binding, 7)
        listener?.let { holder.setRowClickListener(5, it) }
        return holder
    }

    private fun createResetViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ResetDefaultsItem> {
        val binding: ViewDataBinding = inflateBinding(parent, viewType)
        val holder = BindingViewHolder<ResetDefaultsItem>(binding, 6)
        listener?.let { holder.setRowClickListener(91, it) }
        return holder
    }

    /**
     * Any view type other than the header and game-row layouts, including an unknown one, gets a
     * reset holder.
     */
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            R.layout.row_add_game_header_view_holder -> createHeaderViewHolder(parent, viewType)
            R.layout.row_add_game_view_holder -> createAddGameViewHolder(parent, viewType)
            else -> createResetViewHolder(parent, viewType)
        }
    }
}
