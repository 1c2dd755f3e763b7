/*
 * Value holder for a banner with a redirect link, logo, background image, jackpot and two texts.
 * All six properties are non-null, and equals, hashCode and toString each use all of them, so
 * banners built from the same values compare equal and hash alike.
 */
package app.base.model

class BallonenBanner(
        val bannerRedirectUrl: String,
        val logo: String,
        val backgroundImage: String,
        val jackpot: Int,
        val topText: String,
        val adjective: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BallonenBanner &&
                bannerRedirectUrl == other.bannerRedirectUrl &&
                logo == other.logo &&
                backgroundImage == other.backgroundImage &&
                jackpot == other.jackpot &&
                topText == other.topText &&
                adjective == other.adjective
    }

    /**
     * Multiplies by 31 and adds each field's hash in declaration order. Int's hash is the number
     * itself, so two banners that differ only by 1 in jackpot differ in hash by 31², which is 961.
     */
    override fun hashCode(): Int {
        var result = bannerRedirectUrl.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + backgroundImage.hashCode()
        result = 31 * result + jackpot.hashCode()
        result = 31 * result + topText.hashCode()
        result = 31 * result + adjective.hashCode()
        return result
    }

    /**
     * Lists every property by name; a property added to the constructor must also be added here,
     * in equals and in hashCode, or the three drift apart.
     */
    override fun toString(): String {
        return "BallonenBanner(bannerRedirectUrl=$bannerRedirectUrl, logo=$logo, backgroundImage=$backgroundImage, jackpot=$jackpot, topText=$topText, adjective=$adjective)"
    }
}
