/*
 * Contract that lets the carousel adapter fill any banner view with a model and listener.
 */
package be.pelvitra.application.carousel

import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.favouritegames.GameSpotlightListener

interface CarouselItemBinder {

    fun bind(data: GameBannerViewModel, listener: GameSpotlightListener)

}
