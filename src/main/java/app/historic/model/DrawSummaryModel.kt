/*
 * Gson-mapped summary response: a nullable list of draws, each with date, close time and drawn
 * numbers kept as raw strings.
 */
package app.historic.model

import com.google.gson.annotations.SerializedName

data class DrawSummaryModel (
                     @SerializedName("gamedraws") var gameDraws: List<SummaryDraw>?
){
    data class SummaryDraw(@SerializedName("drawdate") val drawDate: String?,
                        @SerializedName("drawclosetime")val drawCloseTime: String?,
                        @SerializedName("drawnnumbers") val drawnNumbers: String?
    )
}
