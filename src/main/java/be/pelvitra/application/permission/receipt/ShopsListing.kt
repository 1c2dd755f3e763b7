/*
 * Serializable holder for a shop list, which may be null.
 */
package be.pelvitra.application.permission.receipt

import app.shop.model.Shop
import java.io.Serializable

data class ShopsListing(var list: List<Shop>?) : Serializable
