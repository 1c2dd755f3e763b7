/*
 * Row click listener that is told when the user asks to scan again.
 */
package be.pelvitra.application.scanresult.rows

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface NoScanListener : BindingViewHolder.RowClickListener {
    fun onRescan()
}
