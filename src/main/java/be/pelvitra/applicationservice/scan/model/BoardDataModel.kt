/*
 * Describes a scanned ticket as Gson maps it: purchase details, the main and add-on draws with
 * their boards, and an optional raffle. Every property is nullable with a null default, so a
 * missing JSON key leaves that property null and callers must check each one. The SerializedName
 * values match the property names, which keeps the JSON keys fixed if a property is renamed. Every
 * class implements Serializable.
 */
package be.pelvitra.applicationservice.scan.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoardDataModel(
    @SerializedName("addonDraw") var addonDraw: Draw? = null,
    @SerializedName("clubCardId") var clubCardId: String? = null,
    @SerializedName("drawDates") var drawDates: List<String>? = null,
    @SerializedName("mainDraw") var mainDraw: Draw? = null,
    @SerializedName("purchaseDateTime") var purchaseDateTime: String? = null,
    @SerializedName("raffle") var raffle: Raffle? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("terminalId") var terminalId: Int? = null,
    @SerializedName("transactionId") var transactionId: String? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("wagerAmount") var wagerAmount: Long? = null
) : Serializable {
    /**
     * Used for both mainDraw and addonDraw.
     */
    data class Draw(
        @SerializedName("boards") var boards: List<Board>? = null,
        @SerializedName("gameName") var gameName: String? = null
    ) : Serializable

    /**
     * boardData and extraData stay raw strings and are not parsed here.
     */
    data class Board(
        @SerializedName("addonPlayed") var addonPlayed: Boolean? = null,
        @SerializedName("boardData") var boardData: String? = null,
        @SerializedName("extraData") var extraData: String? = null,
        @SerializedName("selectionType") var selectionType: String? = null,
        @SerializedName("betType")var betType:String?=null
    ) : Serializable

    data class Raffle(
        @SerializedName("firstCode") var firstCode: String? = null,
        @SerializedName("gameName") var gameName: String? = null,
        @SerializedName("lastCode") var lastCode: String? = null,
        @SerializedName("numberOfCodes") var numberOfCodes: Int? = null
    ) : Serializable
}
