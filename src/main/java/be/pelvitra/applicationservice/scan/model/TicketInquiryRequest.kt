/*
 * Gson request body for a ticket inquiry keyed by serial number, with an optional club card
 * number, device id and play-digital id.
 */
package be.pelvitra.applicationservice.scan.model

import com.google.gson.annotations.SerializedName

data class TicketInquiryRequest(
    @SerializedName("ticketSerialNumber")
    val ticketSerialNumber: String,

    @SerializedName("lotteryClubCardNumber")
    val lotteryClubCardNumber: String?,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("playDigitalId")
    val playDigitalId: String? = null,
)
