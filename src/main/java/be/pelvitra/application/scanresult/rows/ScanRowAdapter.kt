/*
 * Builds view holders for the scan result list and picks the kind of holder from the view type,
 * which is the row's layout id. No-scan and result holders get their listener only once, when they
 * are created. So the listeners must be set before the list creates its holders, and a later
 * change reaches only new holders. Any other layout id falls back to a result holder.
 */
package be.pelvitra.application.scanresult.rows

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem

// The numbers passed to the holders are data binding variable ids.
class ScanRowAdapter : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

    /**
     * Read only when a holder is created; if it is null, result rows get no click listener.
     */
    var resultListener: ResultListener? = null
    var noScanListener: NoScanListener? = null

    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {
        return when (viewType) {
            R.layout.row_no_scan -> createNoScanHolder(parent, viewType)
            R.layout.row_ticket_warning -> createWarningHolder(parent, viewType)
            else -> createResultHolder(parent, viewType)
        }
    }

    private fun createNoScanHolder(
        group: ViewGroup,
        viewType: Int
    ): BindingViewHolder<NoScanRow> = BindingViewHolder<NoScanRow>(
        inflateBinding(group, viewType),
        76
    ).also { holder -> noScanListener?.let { holder.setRowClickListener(97, it) } }

    private fun createResultHolder(
        group: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ResultRow> = BindingViewHolder<ResultRow>(
        inflateBinding(group, viewType),
        129
    ).also { holder -> resultListener?.let { holder.setRowClickListener(97, it) } }

    /**
     * Warning rows get no click listener.
     */
    private fun createWarningHolder(
        group: ViewGroup,
        viewType: Int
    ): BindingViewHolder<TicketWarningRow> = BindingViewHolder(
        inflateBinding(group, viewType),
        129
    )
}
