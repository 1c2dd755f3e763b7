/*
 * Models one game event: a main draw, further draws, and a draw date and closing time kept as raw
 * strings.
 */
package app.nextdraw.model

import com.google.gson.annotations.SerializedName

data class GameEvent(
    @SerializedName("maindraw")
    var mainDraw: GameDraw?,
    @SerializedName("gamedraws")
    var gameDraws: List<GameDraw>?,
    @SerializedName("drawdate")
    var drawDate: String?,
    @SerializedName("drawclosetime")
    var drawCloseTime: String?
)
