package app.pelvarix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys firstName and lastName map to the properties of the same names.
 */
data class LotteryClubCard(
    @SerializedName("cardNumber") var cardNumber: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("lastName") var lastName: String
) : Serializable
