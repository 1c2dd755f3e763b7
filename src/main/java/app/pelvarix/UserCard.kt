package app.pelvarix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys firstName and lastName map to userName and userSurname.
 */
data class UserCard(
    @SerializedName("cardNumber") var cardNumber: String,
    @SerializedName("firstName") var userName: String,
    @SerializedName("lastName") var userSurname: String
) : Serializable
