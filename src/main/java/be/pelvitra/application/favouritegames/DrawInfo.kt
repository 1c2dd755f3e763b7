/*
 * Value holding a draw's external id, jackpot amount and texts, legal-mention flags and optional
 * date.
 */
package be.pelvitra.application.favouritegames

import java.util.Date

data class DrawInfo(
    val externalId: String,
    val isJackpotGuaranteed: Boolean,
    val isLegalMentionNeeded: Boolean,
    val estimatedJackpotPrefix: String,
    val legalMention: String,
    val jackpotDescription: String,
    val jackpot: Int,
    val drawDate: Date?
)
