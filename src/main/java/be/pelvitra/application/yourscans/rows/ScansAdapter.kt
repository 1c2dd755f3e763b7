/*
 * Builds the view holders for the scans list, picking the holder from the row's layout id, which
 * each item returns as its view type. Ticket, header and footer holders all bind their item to the
 * same binding variable. Only ticket holders get the row click listener.
 */
package be.pelvitra.application.yourscans.rows

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class ScansAdapter : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {
  private var clickListener: TicketClickListener? = null

  // 100 and 97 are data binding variable ids
  private fun createTicketHolder(parent: ViewGroup, viewType: Int) =
          BindingViewHolder<ScanRowViewModel>(inflateBinding(parent, viewType), 100).apply {
            // The listener is read when a holder is created, so holders created before
            // setClickListener never get it.
            clickListener?.let { setRowClickListener(97, it) }
          }

  private fun createHeaderHolder(parent: ViewGroup, viewType: Int) =
          BindingViewHolder<ScansHeaderItem>(inflateBinding(parent, viewType), 100)

  private fun createFooterHolder(parent: ViewGroup, viewType: Int) =
          BindingViewHolder<ScansFooterItem>(inflateBinding(parent, viewType), 100)

  /**
   * Any view type outside these three layouts throws IllegalStateException.
   */
  override fun createBindingViewHolder(parent: ViewGroup, viewType: Int) =
          when (viewType) {
            R.layout.row_your_scans         -> createTicketHolder(parent, viewType)
            R.layout.row_your_scans_footer  -> createFooterHolder(parent, viewType)
            R.layout.row_your_scans_header  -> createHeaderHolder(parent, viewType)
            else                            -> throw IllegalStateException("Unsupported view type")
          }

  /**
   * Casts the item at that position to a ticket row, which is what the swipe handler needs.
   */
  fun getItem(position: Int) = items[position] as ScanRowViewModel

  fun setClickListener(handler: TicketClickListener) {
    clickListener = handler
  }
}
