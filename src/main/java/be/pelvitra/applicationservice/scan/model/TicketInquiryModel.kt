/*
 * Gson-mapped result of a ticket inquiry: an amount, a status, a transaction id and a list of
 * prizes, each with its own amount, draw date and game id.
 */
package be.pelvitra.applicationservice.scan.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketInquiryModel(
    @SerializedName("amount") var amount: Long? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("prizes") var prizes: List<Prize>? = null,
    @SerializedName("transactionId") var transactionId: String? = null) : Serializable
{

    data class Prize(
        @SerializedName("amount") var amount: Long? = null,
        @SerializedName("drawDate") var drawDate: String? = null,
        @SerializedName("gameId") var gameId: Int? = null) : Serializable
}
