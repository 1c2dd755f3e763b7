/*
 * Row click listener that receives a ticket number and its line flag.
 */
package be.pelvitra.application.scanresult.rows

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface ResultListener : BindingViewHolder.RowClickListener {
    fun onDrawChanged(ticketNumber: String, hasLine: Boolean)
}
