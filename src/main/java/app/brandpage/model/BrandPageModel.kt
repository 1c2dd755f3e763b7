/*
 * Holds a brand page's content: optional banners and toasters, game detail lines, links and button
 * text, background styling, an optional raffle code and an analytics name.
 */
package app.brandpage.model

import app.base.model.BallonenBanner
import app.base.model.CarouselBanner
import app.base.model.Game
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import java.io.Serializable

/**
 * Nullable fields are sections a page may omit. The heading, links, button text, gradient and
 * colour strings and analytics name are declared required.
 */
data class BrandPageModel(
    val functionalBanner: CarouselBanner?,
    val campaignBanner: CarouselBanner?,
    val specialBalloonBanner: BallonenBanner?,
    val toasterForWinners: Game?,
    val codeDrawToaster: Game?,
    val gameDetailsHeading: String,
    val gameDetails: List<String>?,
    val bottomRedirectLink: String,
    val playNowRedirectLink: String,
    val bottomButtonText: String,
    val backgroundImage: String?,
    val backgroundGradientStart: String,
    val backgroundGradientEnd: String,
    val backgroundColor: String,
    val raffleCode: ResultsPageModel.RaffleCode?,
    val analyticsName: String
) : Serializable
