/*
 * Maps one draw's JSON onto Kotlin, turning the lowercase JSON keys into camelCase properties
 * through SerializedName.
 */
package app.nextdraw.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so missing keys stay null. Jackpot is an Int, so Gson fails on values
 * above Int.MAX_VALUE.
 */
data class GameDraw(
    @SerializedName("drawid")
    var drawId: String?,
    @SerializedName("isjackpotguaranteed")
    var isJackpotGuaranteed: Boolean?,
    @SerializedName("islegalmentionneeded")
    var isLegalMentionNeeded: Boolean?,
    @SerializedName("estimatedjackpotprefix")
    var estimatedJackpotPrefix: String?,
    @SerializedName("legalmention")
    var legalMention: String?,
    @SerializedName("jackpotdescription")
    var jackpotDescription: String?,
    @SerializedName("numberofjackpotwinners")
    var numberOfJackpotWinners: Int?,
    @SerializedName("jackpot")
    var jackpot: Int?
)
