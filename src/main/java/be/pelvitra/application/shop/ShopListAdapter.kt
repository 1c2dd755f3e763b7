/*
 * Shows shop row view models in a RecyclerView and lets callers find rows by map coordinates. Each
 * new holder binds its view model and, only if a listener is already set, the row click listener,
 * so setListener must be called before rows are created.
 */
package be.pelvitra.application.shop

import android.view.ViewGroup
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import com.google.android.gms.maps.model.LatLng

class ShopListAdapter : BindingRecyclerAdapter<ShopItemViewModel, BindingViewHolder<ShopItemViewModel>>() {

    private var listener: ShopItemListener? = null

    // 110 and 68 are the generated data-binding variable ids of the row layout.
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ShopItemViewModel> {
        val holder = BindingViewHolder<ShopItemViewModel>(inflateBinding(parent, viewType), 110)
        listener?.let { rowListener ->
            holder.setRowClickListener(68, rowListener)
        }
        return holder
    }

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    /**
     * position must be a valid index; a shop without an address yields 0.0, 0.0.
     */
    fun getLatLng(position: Int): LatLng {
        val item = items[position]
        val address = item.getModel().shop.address
        val latitude = address?.latitude ?: 0.0
        val longitude = address?.longitude ?: 0.0
        return LatLng(latitude, longitude)
    }

    /**
     * Uses exact equality and returns the first match or -1; null arguments match shops whose
     * coordinates are null.
     */
    fun indexOfLocation(latitude: Double?, longitude: Double?): Int {
        items.forEachIndexed { index, item ->
            val shop = item.getModel().shop
            val address = shop.address
            val shopLatitude = address?.latitude
            val shopLongitude = address?.longitude

            if (shopLatitude == latitude && longitude == shopLongitude) {
                return index
            }
        }
        return -1
    }

    fun setListener(listener: ShopItemListener?) {
        this.listener = listener
    }
}
