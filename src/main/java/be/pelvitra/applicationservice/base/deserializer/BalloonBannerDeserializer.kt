/*
 * Turns one CMS item's elements into a CarouselBanner by reading each field under its CMS key with
 * the inherited read helpers. The first nine values go to the constructor by position, so their
 * order must follow CarouselBanner's parameters; the rest are passed by name. The key argument is
 * not used.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.base.model.CarouselBanner
import com.google.gson.JsonObject

class BalloonBannerDeserializer : AbstractCMSDeserializer.ItemDeserializer<CarouselBanner>() {

    override fun deserializeItem(key: String, itemElementsJson: JsonObject): CarouselBanner {
        val drawId = readString(itemElementsJson, "drawid")
        val backgroundImageUrl = readUrl(itemElementsJson, "background_image")
        val redirectUrl = readString(itemElementsJson, "banner_redirect_url")
        val logo = readUrl(itemElementsJson, "logo")
        val isJackpotVisible = readFlag(itemElementsJson, "is_jackpot_visible")
        val fallbackText = readString(itemElementsJson, "fallback_text")
        val topText = readString(itemElementsJson, "top_text")
        val bottomText = readString(itemElementsJson, "bottom_text")
        val specialText = readString(itemElementsJson, "special_text")
        // Here the jackpot comes from "jackpot_amount", the same key BannerDeserializer reads.
        val jackpot = readInt(itemElementsJson, "jackpot_amount")
        val buttonText = readString(itemElementsJson, "button_text")
        val unpublishDate = readDate(itemElementsJson, "unpublish_date", true)
        // CMS keys and model names differ: this flag feeds hideWhenSpecialBalloonBannerIsShown,
        // and "prioritized_than_special_banner" feeds highPriority.
        val hideCarouselWhenBalloon = readFlag(itemElementsJson, "hide_when_special_balloon_banner_is_shown")
        val showBalloonFirst = readFlag(itemElementsJson, "prioritized_than_special_banner")

        return CarouselBanner(
            drawId,
            backgroundImageUrl,
            redirectUrl,
            logo,
            isJackpotVisible,
            fallbackText,
            topText,
            bottomText,
            specialText,
            jackpot = jackpot,
            buttonText = buttonText,
            unpublishDate = unpublishDate,
            hideWhenSpecialBalloonBannerIsShown = hideCarouselWhenBalloon,
            highPriority = showBalloonFirst
        )
    }
}
