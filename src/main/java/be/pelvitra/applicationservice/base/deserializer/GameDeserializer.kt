/*
 * Turns one CMS item's elements into a Game. Each field is read with an inherited helper under its
 * CMS key: plain strings, asset URLs, a yes/no flag, a linked category, an integer jackpot and an
 * unpublish date. The values are then passed to the constructor, mostly by position. The key
 * argument is not used.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.base.model.Game
import com.google.gson.JsonObject
import java.util.Date

class GameDeserializer : AbstractCMSDeserializer.ItemDeserializer<Game>() {

    override fun deserializeItem(key: String, itemElementsJson: JsonObject): Game {
        val drawId: String = readString(itemElementsJson, "drawid")
        val title: String = readString(itemElementsJson, "title")
        val redirectUrl: String = readString(itemElementsJson, "banner_redirect_url")
        val logo: String = readUrl(itemElementsJson, "logo")
        val colorfulLogo: String = readUrl(itemElementsJson, "colorful_logo")
        val isJackpotVisible: Boolean = readFlag(itemElementsJson, "is_jackpot_visible")
        val backgroundColorHex: String = readString(itemElementsJson, "background_color_in_hex")
        val textColorHex: String = readString(itemElementsJson, "text_color_in_hex")
        // Category is read with readName, unlike the plain text fields around it.
        val category: String = readName(itemElementsJson, "category")
        val fallbackText: String = readString(itemElementsJson, "fallback_text")
        val smallBackgroundImage: String = readUrl(itemElementsJson, "small_background_image")
        val largeBackgroundImage: String = readUrl(itemElementsJson, "large_background_image")

        val topText: String = readString(itemElementsJson, "top_text")
        val bottomText: String = readString(itemElementsJson, "bottom_text")
        val specialText: String = readString(itemElementsJson, "special_text")
        // This reads the key "jackpot", while both banner deserializers read "jackpot_amount".
        val jackpot: Int = readInt(itemElementsJson, "jackpot")
        val analyticsGame: String = readString(itemElementsJson, "analytics_game")
        val unpublishDate: Date? = readDate(itemElementsJson, "unpublish_date", true)
        // Positional order differs from read order: logo and colorfulLogo come before
        // isJackpotVisible and redirectUrl. unpublishDate follows the named arguments by position,
        // which Kotlin accepts only when jackpot and analyticsName stay in their declared slots.
        return Game(
            drawId,
            title,
            logo,
            colorfulLogo,
            isJackpotVisible,
            redirectUrl,
            backgroundColorHex,
            textColorHex,
            category,
            fallbackText,
            smallBackgroundImage,
            largeBackgroundImage,
            topText,
            bottomText,
            specialText,
            jackpot = jackpot,
            analyticsName = analyticsGame,
            unpublishDate
        )
    }
}
