/*
 * Describes one game tile: draw id, title, logos, colors, category, background images, texts,
 * jackpot, analytics name and an optional unpublish date. Because the class is Serializable, an
 * instance can be passed in a Bundle or Intent extra. equals, hashCode and toString each cover all
 * eighteen properties in declaration order, so Games with the same values are interchangeable as
 * set elements and map keys.
 */
package app.base.model

import java.io.Serializable
import java.util.Date

class Game(
    val drawId: String,
    val title: String,
    val logo: String,
    val colorfulLogoUrl: String,
    val isJackpotVisible: Boolean,
    val bannerRedirectUrl: String,
    val backgroundColorHex: String,
    val textColorHex: String,
    val category: String,
    val fallbackText: String,
    val smallBackgroundImage: String,
    val largeBackgroundImage: String,
    val topText: String,
    val bottomText: String,
    val specialText: String,
    val jackpot: Int,
    val analyticsName: String,
    val unpublishDate: Date? = null
) : Serializable {
    /**
     * Returns true at once when both references are the same object. Otherwise other must be a
     * Game and every property must match by ==, which compares unpublishDate by value and treats
     * two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Game &&
                drawId == other.drawId &&
                title == other.title &&
                logo == other.logo &&
                colorfulLogoUrl == other.colorfulLogoUrl &&
                isJackpotVisible == other.isJackpotVisible &&
                bannerRedirectUrl == other.bannerRedirectUrl &&
                backgroundColorHex == other.backgroundColorHex &&
                textColorHex == other.textColorHex &&
                category == other.category &&
                fallbackText == other.fallbackText &&
                smallBackgroundImage == other.smallBackgroundImage &&
                largeBackgroundImage == other.largeBackgroundImage &&
                topText == other.topText &&
                bottomText == other.bottomText &&
                specialText == other.specialText &&
                jackpot == other.jackpot &&
                analyticsName == other.analyticsName &&
                unpublishDate == other.unpublishDate
    }

    override fun hashCode(): Int {
        var result = drawId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + colorfulLogoUrl.hashCode()
        // Booleans add 1 or 0. Thirteen more 31-multiplications follow, so flipping only
        // isJackpotVisible changes the result by 31^13, wrapped to Int range.
        result = 31 * result + (if (isJackpotVisible) 1 else 0)
        result = 31 * result + bannerRedirectUrl.hashCode()
        result = 31 * result + backgroundColorHex.hashCode()
        result = 31 * result + textColorHex.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + fallbackText.hashCode()
        result = 31 * result + smallBackgroundImage.hashCode()
        result = 31 * result + largeBackgroundImage.hashCode()
        result = 31 * result + topText.hashCode()
        result = 31 * result + bottomText.hashCode()
        result = 31 * result + specialText.hashCode()
        result = 31 * result + jackpot.hashCode()
        result = 31 * result + analyticsName.hashCode()
        // unpublishDate may be null; Kotlin's Any?.hashCode() gives 0 for null, so a Game without
        // a date still hashes consistently with equals.
        result = 31 * result + unpublishDate.hashCode()
        return result
    }

    /**
     * Lists every property by name; a property added to the constructor must also go here, in
     * equals and in hashCode, or the three drift apart.
     */
    override fun toString(): String {
        return "Game(drawId=$drawId, title=$title, logo=$logo, colorfulLogoUrl=$colorfulLogoUrl, isJackpotVisible=$isJackpotVisible, bannerRedirectUrl=$bannerRedirectUrl, backgroundColorHex=$backgroundColorHex, textColorHex=$textColorHex, category=$category, fallbackText=$fallbackText, smallBackgroundImage=$smallBackgroundImage, largeBackgroundImage=$largeBackgroundImage, topText=$topText, bottomText=$bottomText, specialText=$specialText, jackpot=$jackpot, analyticsName=$analyticsName, unpublishDate=$unpublishDate)"
    }

    companion object {
    }
}
