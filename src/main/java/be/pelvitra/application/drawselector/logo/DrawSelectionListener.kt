/*
 * Row click listener that receives the id of the chosen draw.
 */
package be.pelvitra.application.drawselector.logo

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface DrawSelectionListener : BindingViewHolder.RowClickListener {
    fun onDrawSelected(drawId: String)
}
