/*
 * Immutable result of HomePageDeserializer. The lists and the special banner are nullable, while
 * the URL, the titles and the jackpot are not. The two title fields are private, so outside code
 * cannot read them as properties.
 */
package be.pelvitra.applicationservice.home

import app.base.model.BallonenBanner
import app.base.model.CarouselBanner
import app.base.model.Game

data class HomePageModel(
    val carouselBanners: List<CarouselBanner>?,
    val favouriteGames: List<Game>?,
    val specialBalloonBanner: BallonenBanner?,
    val allGames: List<Game>?,
    val gameInSpotlight: List<Game>?,
    val playNowRedirectUrl: String,
    private val favouriteGameComponentTitle: String,
    private val addGameTitle: String,
    val jackpotRecord: Int
)
