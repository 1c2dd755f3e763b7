/*
 * Gson-mapped shape of the historical draw response: a list of game events, each holding draws
 * with result sets, prize divisions and a jackpot, plus separate add-on results. Every field is
 * nullable and mutable, so a missing JSON key leaves a null, and every class here implements
 * Serializable.
 */
package app.historic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailedDrawModel (
        @SerializedName("gameevents") var gameEvents: List<GameEvent>?,
        @SerializedName("addonresults") var addonResults: List<AddonResult>?
) : Serializable {

    data class GameEvent(
            @SerializedName("gamedraws") var gameDraws: List<GameDraw>?,
            @SerializedName("drawdate") var drawDate: String?,
            @SerializedName("drawclosetime") var drawCloseTime: String?
    ) : Serializable

    data class GameDraw(
            @SerializedName("drawid") var drawId: String?,
            @SerializedName("resultsets") var resultSets: List<ResultSet>?,
            @SerializedName("resultdivisions") var resultDivisions: List<ResultDivision>?,
            @SerializedName("jackpotwinnings")var jackpotWinnings: String?
    ) : Serializable {

        /**
         * mainValues and bonusValues stay as the raw JSON strings; nothing here parses them into
         * numbers.
         */
        data class ResultSet(
                @SerializedName("setid") var setId: Int?,
                @SerializedName("mainvalues") var mainValues: String?,
                @SerializedName("bonusvalues") var bonusValues: String?
        ) : Serializable

        data class ResultDivision(
                @SerializedName("levelid") var levelId: Int?,
                @SerializedName("name") var name: String?,
                @SerializedName("winnerscount") var winnersCount: Int?,
                @SerializedName("prizeamount") var prizeAmount: Double?,
                @SerializedName("totalwinnerscount") var totalWinnersCount: Int?
        ) : Serializable
    }

    /**
     * Both lists are typed as GameEvent, so the gamedraws key is parsed with GameEvent's fields,
     * not GameDraw's.
     */
    data class AddonResult(
            @SerializedName("gameevents") var gameEvents: List<GameEvent>?,
            @SerializedName("gamedraws") var gameDraws: List<GameEvent>?
    ) : Serializable
}
