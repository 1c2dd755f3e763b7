package app.historic.model

import com.google.gson.annotations.SerializedName

data class DrawSummaryModel (
                     @SerializedName("gamedraws") var gameDraws: List<GameDraw>?
){
    /**
     * Nullable because Gson leaves missing keys null. drawnNumbers is kept as the raw string.
     */
    data class GameDraw(@SerializedName("drawdate") val drawDate: String?,
                        @SerializedName("drawclosetime")val drawCloseTime: String?,
                        @SerializedName("drawnnumbers") val drawnNumbers: String?
    )
}
