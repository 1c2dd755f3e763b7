/*
 * Holds one carousel slide: draw id, images, redirect link, texts, jackpot, button label and
 * display flags, plus an optional special adjective and unpublish date. Callers may omit
 * specialAdjective, unpublishDate, hideWhenSpecialBalloonBannerIsShown and highPriority, which
 * then default to null or false. equals, hashCode and toString each cover all fifteen properties,
 * which gives the class value semantics.
 */
package app.base.model

import java.util.Date

class CarouselBanner(
    val drawId: String,
    val backgroundImage: String,
    val bannerRedirectUrl: String,
    val logo: String,
    val isJackpotVisible: Boolean,
    val fallbackText: String,
    val topText: String,
    val bottomText: String,
    val specialText: String,
    val specialAdjective: String? = null,
    val jackpot: Int,
    val buttonText: String,
    val unpublishDate: Date? = null,
    val hideWhenSpecialBalloonBannerIsShown: Boolean = false,
    val highPriority: Boolean = false
) {
    /**
     * The is-check smart-casts other, and each property is then compared with ==, so a null
     * specialAdjective or unpublishDate equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is CarouselBanner &&
                drawId == other.drawId &&
                backgroundImage == other.backgroundImage &&
                bannerRedirectUrl == other.bannerRedirectUrl &&
                logo == other.logo &&
                isJackpotVisible == other.isJackpotVisible &&
                fallbackText == other.fallbackText &&
                topText == other.topText &&
                bottomText == other.bottomText &&
                specialText == other.specialText &&
                specialAdjective == other.specialAdjective &&
                jackpot == other.jackpot &&
                buttonText == other.buttonText &&
                unpublishDate == other.unpublishDate &&
                hideWhenSpecialBalloonBannerIsShown == other.hideWhenSpecialBalloonBannerIsShown &&
                highPriority == other.highPriority)
    }

    override fun hashCode(): Int {
        var result = drawId.hashCode()
        result = 31 * result + backgroundImage.hashCode()
        result = 31 * result + bannerRedirectUrl.hashCode()
        result = 31 * result + logo.hashCode()
        // Booleans contribute 1 or 0, which matches how equals compares them directly.
        result = 31 * result + (if (isJackpotVisible) 1 else 0)
        result = 31 * result + fallbackText.hashCode()
        result = 31 * result + topText.hashCode()
        result = 31 * result + bottomText.hashCode()
        result = 31 * result + specialText.hashCode()
        // specialAdjective and unpublishDate are nullable; Kotlin's Any?.hashCode() returns 0 for
        // null, so a missing value hashes without throwing.
        result = 31 * result + specialAdjective.hashCode()
        result = 31 * result + jackpot.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + unpublishDate.hashCode()
        result = 31 * result + (if (hideWhenSpecialBalloonBannerIsShown) 1 else 0)
        result = 31 * result + (if (highPriority) 1 else 0)
        return result
    }

    /**
     * Prints all fifteen properties in declaration order; keep it in step with equals and hashCode
     * when properties change.
     */
    override fun toString(): String {
        return "CarouselBanner(drawId=$drawId, backgroundImage=$backgroundImage, bannerRedirectUrl=$bannerRedirectUrl, logo=$logo, isJackpotVisible=$isJackpotVisible, fallbackText=$fallbackText, topText=$topText, bottomText=$bottomText, specialText=$specialText, specialAdjective=$specialAdjective, jackpot=$jackpot, buttonText=$buttonText, unpublishDate=$unpublishDate, hideWhenSpecialBalloonBannerIsShown=$hideWhenSpecialBalloonBannerIsShown, highPriority=$highPriority)"
    }
}
