/*
 * Shop page content holding an optional spotlight Game that defaults to null.
 */
package app.shop.model

import app.base.model.Game

data class ShopPageModel(val gameInSpotlight: Game? = null)
