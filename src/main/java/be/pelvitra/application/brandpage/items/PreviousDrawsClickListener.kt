/*
 * Row click listener for the previous-draws redirect row, called with that row's draw id.
 */
package be.pelvitra.application.brandpage.items

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface PreviousDrawsClickListener: BindingViewHolder.RowClickListener {
    fun onPreviousDrawsClick(drawId: String)
}
