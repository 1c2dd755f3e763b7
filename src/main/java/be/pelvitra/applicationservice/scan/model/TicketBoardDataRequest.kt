/*
 * Gson request body holding only a ticket serial number, written under the JSON key
 * ticketSerialNumber.
 */
package be.pelvitra.applicationservice.scan.model

import com.google.gson.annotations.SerializedName

data class TicketBoardDataRequest(
    @SerializedName("ticketSerialNumber")
    val ticketSerialNumber: String
)
