/*
 * Point-of-sale record decoded by Gson, nesting an Address and a PosCalendar. Every property is a
 * nullable var, so missing JSON keys leave nulls.
 */
package app.shop.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasLotteryClub reads the JSON key LotteryClub, not HasLotteryClub.
 */
data class Shop(@SerializedName(value = "PosId") var posId: Long?,
                @SerializedName(value = "Name") var name: String?,
                @SerializedName(value = "Email") var email: String?,
                @SerializedName(value = "PosActive") var posActive: Boolean?,
                @SerializedName(value = "Telephone") var telephone: String?,
                @SerializedName(value = "Address") var address: Address?,
                @SerializedName(value = "HasBetting") var hasBetting: Boolean?,
                @SerializedName(value = "LotteryClub") var hasLotteryClub: Boolean?,
                @SerializedName("PosCalendar") var posCalendar: PosCalendar?): Serializable
