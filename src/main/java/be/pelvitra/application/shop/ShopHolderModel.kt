/*
 * Holds one shop row's input: the shop, a distance, optional coordinates and mutable layout flags.
 */
package be.pelvitra.application.shop

import app.shop.model.Shop

data class ShopHolderModel(
    val distance: Float,
    val latitude: Double?,
    val longitude: Double?,
    val shop: Shop,
    var mapsVariant: Boolean = false,
    var hasStartMargin: Boolean = false,
    var hasEndMargin: Boolean = false,
    var hasMatchParentWidth: Boolean = false
)
