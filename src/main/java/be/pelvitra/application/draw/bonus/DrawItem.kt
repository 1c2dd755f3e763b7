package be.pelvitra.application.draw.bonus

import be.pelvitra.application.mvvm.recycler.RecyclerItem

class DrawItem(
    val drawNumber: String,
    val drawType: DrawType,
    val highlighted: Boolean,
    override val viewType: Int,
) : RecyclerItem {
    /**
     * The empty companion lets callers declare extensions on DrawItem.Companion.
     */
    companion object
}
