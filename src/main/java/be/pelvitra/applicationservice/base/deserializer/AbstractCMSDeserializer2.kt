/*
 * Reads typed values out of CMS item JSON, where each field is an object keyed by name that holds
 * a "value" entry. Plain fields read "value" as a primitive. Linked or asset fields treat "value"
 * as an array, take its first entry and read that entry's "url" or "name". A missing key or
 * missing step in the chain gives "", 0, false or null instead of an error, but Gson casts still
 * throw when a step has the wrong JSON type.
 */
package be.pelvitra.applicationservice.base.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class AbstractCMSDeserializer2 {

    /**
     * Gives the first linked entry's "url" as a string, or "" when the key, array, entry or url is
     * absent.
     */
    protected fun readUrl(json: JsonObject, key: String): String =
        readObject(json, key)?.asJsonObject?.getAsJsonPrimitive("url")?.asString ?: ""

    /**
     * Lower-cases the first entry's name before comparing, so "Yes" and "YES" give true, while
     * "no" or an absent name give false.
     */
    protected fun readFlag(json: JsonObject, key: String): Boolean =
        getNamePrimitive(json, key)?.asString?.lowercase() == "yes"

    /**
     * Shared by readFlag and readName; null as soon as any step of the chain is missing.
     */
    protected fun getNamePrimitive(json: JsonObject, key: String): JsonPrimitive? =
        readObject(json, key)?.asJsonObject?.getAsJsonPrimitive("name")

    protected fun readName(json: JsonObject, key: String): String =
        getNamePrimitive(json, key)?.asString ?: ""


    /**
     * A null json or an absent key gives null; Gson's getAsJsonArray casts, so "value" has to be
     * an array here.
     */
    protected fun getValueElement(json: JsonObject?, key: String): JsonArray? {
        return json?.getAsJsonObject(key)?.getAsJsonArray("value")
    }

    protected fun readDate(json: JsonObject?, key: String, addDayIfMidnight: Boolean): Date? {
        val element = json?.getAsJsonObject(key)?.get("value")
        // Needed because an explicit JSON null would fail the JsonPrimitive cast below; an absent
        // key is Kotlin null instead and ends up as a null result through dateText.
        if (element is JsonNull) return null

        val dateText = json?.getAsJsonObject(key)?.getAsJsonPrimitive("value")?.asString
        // The 'Z' is a quoted literal, so the text is parsed in the formatter's default time zone
        // rather than UTC; text that does not match the pattern makes parse throw.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        return dateText?.let {
            val baseDate = format.parse(it)

            if (addDayIfMidnight) {
                // Calendar.getInstance also uses the default zone, so the midnight test matches
                // how the text was parsed: 00:00:00 on day D becomes 00:00:00 on D+1, while
                // 00:00:01 stays unchanged.
                val calendar = Calendar.getInstance()
                calendar.time = baseDate

                val isMidnightOClock = calendar.get(Calendar.HOUR_OF_DAY) == 0
                        && calendar.get(Calendar.MINUTE) == 0
                        && calendar.get(Calendar.SECOND) == 0

                // A date set exactly at midnight counts up to the end of that day
                if (isMidnightOClock) {
                    // Calendar.add carries into the next month or year when the day is the last
                    // one.
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    calendar.time
                } else baseDate

            } else baseDate
        }
    }

    protected fun readInt(json: JsonObject?, key: String): Int {
        val jsonElement = json?.getAsJsonObject(key)?.get("value")
        // An array, object or JSON null gives 0, as does an absent key.
        return jsonElement?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    }

    protected fun readString(json: JsonObject?, key: String): String {
        return json?.getAsJsonObject(key)?.getAsJsonPrimitive("value")?.asString ?: ""
    }

    // First entry of the "value" array of the given key
    protected fun readObject(json: JsonObject, key: String) = getValueElement(json, key)?.firstOrNull()
}
