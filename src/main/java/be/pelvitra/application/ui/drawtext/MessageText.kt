/*
 * Turns a carousel banner and optional draw info into a DrawMessage. buildMessage takes the
 * special path when the banner has special text and the jackpot path otherwise. Both paths fill
 * the %1$s placeholder in the top text with the lowercased draw date, and switch to the fallback
 * text when the date check fails. The closing helpers build CarouselBanner values from a
 * BallonenBanner or a Game, defaulting missing fields to empty, zero or null.
 */
package be.pelvitra.application.ui.drawtext

import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.favouritegames.DrawInfo
import be.pelvitra.application.ui.drawtext.DrawMessage.Fallback
import be.pelvitra.application.ui.drawtext.DrawMessage.JackpotTopBottom
import be.pelvitra.application.ui.drawtext.DrawMessage.SpecialTopBottom
import be.pelvitra.application.opening.formatDateByGivenPattern
import be.pelvitra.application.opening.isDatePassed
import be.pelvitra.application.ui.text.TextReplacer
import app.base.model.BallonenBanner
import app.base.model.CarouselBanner
import app.base.model.Game
import java.util.Date
import java.util.Locale

/**
 * A null banner ends in Fallback with empty text, because its top text and visibility flag default
 * to empty and false.
 */
fun buildMessage(drawInfo: DrawInfo?, banner: CarouselBanner?): DrawMessage {
    val specialTextPresent = (banner?.specialText ?: "").isNotEmpty()
    return if (specialTextPresent) {
        buildSpecialMessage(drawInfo, banner)
    } else {
        buildTopBottom(drawInfo, banner)
    }
}

/**
 * For example, banner 0 and draw info 5000000 gives 5000000. Any nonzero banner amount wins, even
 * a negative one.
 */
private fun resolveJackpot(drawInfo: DrawInfo?, banner: CarouselBanner?): Int {
    val bannerJackpot = banner?.jackpot ?: 0
    if (bannerJackpot != 0) return bannerJackpot
    val drawInfoAmount = drawInfo?.jackpot ?: 0
    if (drawInfoAmount != 0) return drawInfoAmount
    return 0
}

/**
 * Unlike buildSpecialText, this ignores jackpot visibility and puts an empty date in the
 * placeholder instead of returning null when the date check fails.
 */
fun buildText(drawInfo: DrawInfo?, banner: CarouselBanner?): String {
    val template = applyElision(banner, drawInfo, banner?.topText ?: "")
    return if (template.contains(FORMAT_PLACEHOLDER)) {
        val drawDate = drawInfo?.drawDate
        val dateStr = if (isExpired(drawDate)) drawDate?.formatDateByGivenPattern("EEEE d MMMM")?.lowercase(Locale.getDefault()) ?: "" else ""
        String.format(template, dateStr)
    } else {
        template
    }
}

/**
 * For example, banner 0, draw info 2000000 and guaranteed true removes the spaces; any positive
 * banner amount leaves the text unchanged.
 */
private fun applyElision(banner: CarouselBanner?, drawInfo: DrawInfo?, text: String): String {
    val bannerJackpot = banner?.jackpot ?: 0
    val drawInfoAmount = drawInfo?.jackpot ?: 0
    return if (bannerJackpot <= 0 && drawInfoAmount > 0 && drawInfo?.isJackpotGuaranteed == true) {
        text.normalizeElision()
    } else {
        text
    }
}

/**
 * True for a null date, or for a date that isDatePassed reports as not passed.
 */
private fun isExpired(drawDate: Date?): Boolean = drawDate == null || !drawDate.isDatePassed()

private fun buildTopBottom(drawInfo: DrawInfo?, banner: CarouselBanner?): DrawMessage {
    val jackpotValue = resolveJackpot(drawInfo, banner)
    val topText = buildSpecialText(jackpotValue, drawInfo, banner)
    return if (topText != null) {
        JackpotTopBottom(topText = topText, jackpot = jackpotValue, bottomText = banner?.bottomText ?: "")
    } else {
        Fallback(fallbackText = banner?.fallbackText ?: "")
    }
}

private fun buildSpecialText(jackpotValue: Int, drawInfo: DrawInfo?, banner: CarouselBanner?): String? {
    val rawTopText = banner?.topText ?: ""
    // For example, flag true but both amounts 0 gives null here, so buildTopBottom returns
    // Fallback.
    val jackpotVisible = banner?.isJackpotVisible == true && jackpotValue > 0
    val template = applyElision(banner, drawInfo, rawTopText)
    return if (template.contains(FORMAT_PLACEHOLDER)) {
        val drawDate = drawInfo?.drawDate
        if (isExpired(drawDate) && jackpotVisible) String.format(template, drawDate?.formatDateByGivenPattern("EEEE d MMMM")?.lowercase(Locale.getDefault()) ?: "") else null
    } else {
        if (jackpotVisible) template else null
    }
}

/**
 * Shows the special text whatever the jackpot, without elision; only a placeholder combined with a
 * failed date check gives Fallback.
 */
private fun buildSpecialMessage(drawInfo: DrawInfo?, banner: CarouselBanner?): DrawMessage {
    val specialText = banner?.specialText ?: ""
    val rawTopText = banner?.topText ?: ""
    val bottomText = banner?.bottomText ?: ""
    return if (rawTopText.contains(FORMAT_PLACEHOLDER)) {
        val drawDate = drawInfo?.drawDate
        if (isExpired(drawDate)) {
            val formattedTopText = String.format(rawTopText, drawDate?.formatDateByGivenPattern("EEEE d MMMM")?.lowercase(Locale.getDefault()) ?: "")
            SpecialTopBottom(topText = formattedTopText, specialText = specialText, bottomText = bottomText)
        } else {
            Fallback(fallbackText = banner?.fallbackText ?: "")
        }
    } else {
        SpecialTopBottom(topText = rawTopText, specialText = specialText, bottomText = bottomText)
    }
}

private const val FORMAT_PLACEHOLDER = "%1\$s"

/**
 * Each phrase is passed with a leading space and then without it, joining the phrase to the
 * preceding word.
 */
private fun String.normalizeElision(): String = TextReplacer.replaceAll(
    TextReplacer.replaceAll(this, " zo’n", "zo’n", " zo'n", "zo'n", " zo.n", "zo.n"),
    " près de",
    "près de",
)

var jackpot: Int = 0
/**
 * A null receiver gives false. The banner amount is checked first, and at 100_000_000 or more it
 * decides alone. So banner 150_000_000 without a special adjective gives false whatever the draw
 * info amount.
 */
fun BannerData?.isJackpotVisible() =
    when {
        (this?.banner?.jackpot ?: 0) >= 100_000_000 -> {
            this?.banner?.specialAdjective != null
        }

        (this?.drawInfo?.jackpot ?: 0) >= 100_000_000 -> {
            true
        }

        else -> {
            false
        }
    }

/**
 * The jackpot is always flagged visible and the special text left empty, so buildMessage takes the
 * jackpot path for these banners.
 */
fun fromDrawInfo(it: BallonenBanner?, drawId: String) =
    CarouselBanner(
        drawId = drawId,
        backgroundImage = it?.backgroundImage.orEmpty(),
        bannerRedirectUrl = it?.bannerRedirectUrl.orEmpty(),
        logo = it?.logo.orEmpty(),
        isJackpotVisible = true,
        fallbackText = "",
        topText = it?.topText.orEmpty(),
        bottomText = "",
        specialText = "",
        jackpot = it?.jackpot ?: 0,
        buttonText = "",
        specialAdjective = it?.adjective,
    )

/**
 * Visibility needs an explicit true from the game, and no special adjective is set.
 */
fun createFromRemote(game: Game?) = CarouselBanner(
    drawId = game?.drawId.orEmpty(),
    backgroundImage = "",
    bannerRedirectUrl = game?.bannerRedirectUrl.orEmpty(),
    logo = game?.logo.orEmpty(),
    isJackpotVisible = game?.isJackpotVisible == true,
    fallbackText = game?.fallbackText.orEmpty(),
    topText = game?.topText.orEmpty(),
    bottomText = game?.bottomText.orEmpty(),
    specialText = game?.specialText.orEmpty(),
    jackpot = game?.jackpot ?: 0,
    buttonText = "",
    specialAdjective = null,
)
