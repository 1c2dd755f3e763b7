/*
 * One day's opening times from JSON as Am and Pm from/until pairs, kept as nullable raw strings
 * with no time parsing.
 */
package app.shop.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenHour(@SerializedName("DayOfWeek") var dayOfWeek: String?,
                    @SerializedName("AmFrom") var amFrom: String?,
                    @SerializedName("AmUntil") var amUntil: String?,
                    @SerializedName("PmFrom") var pmFrom: String?,
                    @SerializedName("PmUntil") var pmUntil: String?): Serializable
