/*
 * Maps one CMS result-page element object into a ResultsPageModel.ResultPage. Plain fields are
 * read directly, while the linked game, spotlight game and banner entries go through child
 * deserializers, using the modular content passed in at construction. Both the single-page and the
 * list deserializers build this class, and its only fields are the two child deserializers, which
 * are reused for every item it parses.
 */
package be.pelvitra.applicationservice.results.model

import be.pelvitra.applicationservice.base.deserializer.AbstractCMSDeserializer
import be.pelvitra.applicationservice.base.deserializer.BalloonBannerDeserializer
import be.pelvitra.applicationservice.base.deserializer.GameDeserializer

import com.google.gson.JsonObject

class ResultPageItemDeserializer(modularContentJson: JsonObject) :
     AbstractCMSDeserializer.ModularContentDeserializer<ResultsPageModel.ResultPage>(modularContentJson) {

    private val gameDeserializer = GameDeserializer()
    private val resultBannerDeserializer = BalloonBannerDeserializer()

    /**
     * Returns null unless has_raffle_code is set, so the two raffle strings are only read when the
     * flag says they apply.
     */
    private fun parseRaffleCode(json: JsonObject): ResultsPageModel.RaffleCode? =
         if (readFlag(json, "has_raffle_code")) {
             ResultsPageModel.RaffleCode(
                 redirectUrl = readString(json, "rafflecode_redirect_url"),
                 text = readString(json, "rafflecode_text")
             )
         } else null


    /**
     * The key is not used; every value comes from json.
     */
    override fun deserializeItem(key: String, json: JsonObject): ResultsPageModel.ResultPage =
         ResultsPageModel.ResultPage(
            game = deserializeFirst(json, "game", gameDeserializer),
            gameInSpotLight = deserializeFirst(json, "game_in_spotlight", gameDeserializer),
            backgroundColor = readString(json, "background_color"),
            backgroundImage = readUrl(json, "background_image"),
            backgroundGradientStart = readString(json, "background_gradient_start"),
            backgroundGradientEnd = readString(json, "background_gradient_end"),
            redirectUrl = readString(json,"redirect_url"),
            statisticsRedirectUrl = readString(json,"statistics_redirect_url"),
            raffleCode = parseRaffleCode(json),
             hasAdditional = readFlag(json,"has_additional_game"),
            resultBanner = deserializeFirst(json,"result_banner", resultBannerDeserializer)
        )

    companion object

}
