/*
 * Gson model pairing a device id with a language and a lottery club card number; platform defaults
 * to "android" unless another value is given.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class NotificationLang(
    @SerializedName("device_udid") val deviceUdId: String,
    @SerializedName("language") val language: String,
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("lotteryclub_card_number") val lotteryClubCardNumber: String
    )
