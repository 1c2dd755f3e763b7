/*
 * Observable view model for one draw logo in the selector list, holding the draw id, the logo URL
 * and a highlight flag that is set at construction.
 */
package be.pelvitra.application.drawselector.logo

import androidx.databinding.BaseObservable
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class DrawLogoItem(
    val drawId: String,
    val logoUrl: String,
    highlighted: Boolean = false
) : BaseObservable(), RecyclerItem {

    private var highlighted: Boolean = highlighted

    /**
     * Setting this notifies data binding, so the bound view redraws its selected state.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            // data binding id of this property
            notifyPropertyChanged(105)
        }

    val isHighlighted get() = highlighted

    override fun getViewType() = R.layout.item_draw_selector_logo

    val backgroundRes get() = R.drawable.circle_draw_selector
}
