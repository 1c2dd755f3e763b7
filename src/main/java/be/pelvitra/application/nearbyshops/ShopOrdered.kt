/*
 * Pairs a shop with its distance from the user in kilometres.
 */
package be.pelvitra.application.nearbyshops

import app.shop.model.Shop

data class ShopOrdered(
    val shop: Shop,
    val distance: Float
)
