/*
 * Callbacks a shop row raises beyond plain row clicks: a coordinate change, a chosen shop and a
 * chosen phone number.
 */
package be.pelvitra.application.shop

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import app.shop.model.Shop

interface ShopItemListener : BindingViewHolder.RowClickListener {

    fun onCoordinatesChanged(
        shopLatitude: Double?,
        shopLongitude: Double?,
        lastLatitude: Double?,
        lastLongitude: Double?
    )

    fun onShopSelected(shop: Shop)

    fun onPhoneSelected(phone: String)
}
