/*
 * A recycler row carrying one draw's number, type and highlight flag, with a view type chosen by
 * the caller.
 */
package be.pelvitra.application.draw.bonus

import be.pelvitra.application.mvvm.recycler.RecyclerItem

class DrawItem(
    val drawNumber: String,
    val drawType: DrawType,
    val highlighted: Boolean,
    private val viewType: Int,
) : RecyclerItem {
    override fun getViewType() = viewType

    companion object
}
