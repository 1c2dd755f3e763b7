/*
 * Holds a shop's opening-hours list, read from the JSON key OpeningHours.
 */
package app.shop.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PosCalendar(@SerializedName(value = "OpeningHours") var openingHoursList: List<OpenHour>?): Serializable
