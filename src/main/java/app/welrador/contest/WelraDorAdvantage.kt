package app.welrador.contest

import java.io.Serializable

/** A partner's advantage for club members. */
data class WelraDorAdvantage(
    val logo: String,
    val partnerName: String,
    val claimText: String,
    val footnote: String,
    val url: String
) : Serializable
