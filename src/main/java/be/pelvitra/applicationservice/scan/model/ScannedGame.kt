/*
 * Immutable, Serializable data describing a scanned game: the game, its display colour and name, a
 * draw-result redirect URL, and optional campaign dates and games.
 */
package be.pelvitra.applicationservice.scan.model

import app.base.model.Game
import java.io.Serializable
import java.util.Date

data class ScannedGame (
    val game: Game?,
    val backgroundColor: String,
    val gameName: String,
    val drawResultRedirectUrl: String,
    val campaignStartDate: Date?,
    val campaignEndDate: Date?,
    val campaignGameInSpotlight: Game?,
    val canNotRegister: Game?
): Serializable
