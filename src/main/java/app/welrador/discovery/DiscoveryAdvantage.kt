package app.welrador.discovery

import java.io.Serializable

/** One reason to join the club, as the welcome page lists it. */
data class DiscoveryAdvantage(
    val text: String,
    val logo: String
) : Serializable
