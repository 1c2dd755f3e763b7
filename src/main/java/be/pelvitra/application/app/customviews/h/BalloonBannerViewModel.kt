/*
 * Turns the jackpot into three digit-balloon drawables and exposes the banner's texts and images.
 * Each text or image is empty when the banner or that field is missing. The balloon getters are
 * bindable so the layout can re-read them.
 */
package be.pelvitra.application.app.customviews.h

import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.app.customviews.GameBannerViewModel
import app.localization.LocalizationService
import java.util.Locale

/**
 * The jackpot balloon banner, a carousel page among the game banners: three digit balloons spell the record jackpot in millions (the last
 * three digits, e.g. 168 for 168,000,000), above a "million" balloon in the user's language.
 */
class BalloonBannerViewModel(
    localizationService: LocalizationService,
    banner: BannerData,
    private val jackpot: Int
) : GameBannerViewModel(localizationService, banner) {

    /**
     * Takes whole millions, raises negatives to 0, pads to three digits and keeps the last three.
     * For example, 7,500,000 gives 007 and 1,234,000,000 gives 234.
     */
    private val digits: String get() = (jackpot / 1_000_000).coerceAtLeast(0).toString().padStart(3, '0').takeLast(3)

    override fun getViewType(): Int = R.layout.ballonen_banner

    val logo: String get() = getModel().banner?.logo.orEmpty()

    val backgroundImage: String get() = getModel().banner?.backgroundImage.orEmpty()

    override val title: String get() = getModel().banner?.topText.orEmpty()

    override val subtitle: String get() = getModel().banner?.specialAdjective.orEmpty()

    /**
     * Compares only the language code, so every French locale counts, for example fr-BE. A null
     * locale gives false.
     */
    val isFrench: Boolean
        get() = localizationService.locale.value?.language == Locale.FRENCH.language

    @get:Bindable
    @get:DrawableRes
    val leftImage: Int get() = digitBalloon(0)

    @get:Bindable
    @get:DrawableRes
    val middleImage: Int get() = digitBalloon(1)

    @get:Bindable
    @get:DrawableRes
    val rightImage: Int get() = digitBalloon(2)

    /**
     * Subtracting '0' turns the character into its digit value 0 to 9, which indexes
     * DIGIT_BALLOONS. digits always has three characters, so positions 0 to 2 exist.
     */
    private fun digitBalloon(position: Int): Int = DIGIT_BALLOONS[digits[position] - '0']

    companion object {
        /**
         * Indexed by digit value, so the entries must stay in order from 0 to 9.
         */
        private val DIGIT_BALLOONS = intArrayOf(
            R.drawable.balloon_digit_0, R.drawable.balloon_digit_1, R.drawable.balloon_digit_2,
            R.drawable.balloon_digit_3, R.drawable.balloon_digit_4, R.drawable.balloon_digit_5,
            R.drawable.balloon_digit_6, R.drawable.balloon_digit_7, R.drawable.balloon_digit_8,
            R.drawable.balloon_digit_9
        )
    }
}
