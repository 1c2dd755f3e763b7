package app.welrador.contest

import java.io.Serializable
import java.util.Date

/** A gift for club members, offered until expDate. */
data class WelraDorGift(
    val logo: String,
    val description: String,
    val expDate: Date?
) : Serializable
