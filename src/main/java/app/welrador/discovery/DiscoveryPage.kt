package app.welrador.discovery

import java.io.Serializable

/** The club's welcome page for those without a card. */
data class DiscoveryPage(
    val giftImage: String,
    val giftTitle: String,
    val giftSubtitle: String,
    val giftRedirectUrl: String,
    val moreInfoUrl: String,
    val memberUrl: String,
    val advantages: List<DiscoveryAdvantage>
) : Serializable
