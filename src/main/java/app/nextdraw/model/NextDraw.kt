/*
 * Models a game's next-draw record: its identifier, name, state and list of game events, each of
 * them nullable.
 */
package app.nextdraw.model

import com.google.gson.annotations.SerializedName

data class NextDraw(
    @SerializedName("externalId")
    var externalId: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("gameevents")
    var gameEvents: List<GameEvent>?,
    @SerializedName("state")
    var state: String?
)
