/*
 * List item for the carousel row with span size 3, holding banners, button texts and the play-now
 * link. autoScroll and currentPosition can be changed only from inside the module.
 */
package be.pelvitra.application.favouritegames

import be.pelvitra.application.app.customviews.GameBannerViewModel

class CarouselItem(
    val banners: List<GameBannerViewModel>,
    val playNowText: String,
    val favouriteGamesText: String,
    val doneText: String,
    val playNowLink: String,
    autoScroll: Boolean = false,
    currentPosition: Int = 0,
    fullWidth: Boolean,
    viewType: Int = 0
) : ListItem(viewType, fullWidth, 3) {

    var autoScroll = autoScroll
        internal set

    var currentPosition = currentPosition
        internal set

}
