/*
 * Holds the results page as a list of ResultPage entries, each with optional linked games, banner
 * and raffle code beside background and redirect strings; RaffleCode is present only when the CMS
 * flag enables it.
 */
package be.pelvitra.applicationservice.results.model

import app.base.model.CarouselBanner
import app.base.model.Game

data class ResultsPageModel(val resultList: List<ResultPage>) {

    data class ResultPage(
        val game: Game?,
        val gameInSpotLight: Game?,
        val backgroundColor: String,
        val backgroundImage: String,
        val backgroundGradientStart: String,
        val backgroundGradientEnd: String,
        val redirectUrl : String,
        val statisticsRedirectUrl : String,
        val raffleCode: RaffleCode?,
        val hasAdditional: Boolean,
        val resultBanner: CarouselBanner?
    )

    data class RaffleCode(
        val redirectUrl: String,
        val text: String
    )
}
