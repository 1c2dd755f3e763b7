/*
 * Bundles a spotlight game, its draw info and a loading flag for GameInSpotlightViewModel.
 */
package be.pelvitra.application.app.customviews

import be.pelvitra.application.favouritegames.DrawInfo
import app.base.model.Game

data class GameInSpotlightData(
		val gameInSpotlight: Game?,
		val drawInfo: DrawInfo?,
		val loading: Boolean
) {

	/**
	 * The printed names differ from the class and property names.
	 */
	override fun toString(): String {
		return "GameInSpotlightDataClass(gameInSpotlight=$gameInSpotlight, drawInfo=$drawInfo, isLoading=$loading)"
	}

}
