package be.pelvitra.application.opening

import android.util.Log
import app.nextdraw.model.GameEvent
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every formatter below except the ISO one reads and writes Belgian local time, daylight saving
 * included, whatever zone the device uses.
 */
private val belgiumTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Brussels")

/**
 * Locale.ENGLISH keeps the digits and parsing fixed no matter which locale the device uses.
 */
private val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).apply {
    timeZone = belgiumTimeZone
}

/**
 * Day-only pattern, so a parsed value is midnight in Brussels.
 */
private var historicDrawDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
    timeZone = belgiumTimeZone
}

/**
 * A parsed value is midnight in Brussels, not midnight in the device's zone.
 */
private val drawRequestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
    timeZone = belgiumTimeZone
}

/**
 * No zone is set here. When parsing, the numeric offset in the string (for example +0100) fixes
 * the instant.
 */
private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)

/**
 * Converts a [Date] into a formatted string based on the provided pattern,
 * using the system's default locale and Belgian time.
 *
 * Example:
 * ```
 * val formatted = date.formatDateByGivenPattern("dd.MM.yyyy")
 * ```
 *
 * @param pattern The date-time format pattern (see [SimpleDateFormat] docs for syntax).
 * @return A formatted string representation of the [Date].
 */
fun Date.formatDateByGivenPattern(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = belgiumTimeZone }.format(this)

/**
 * Formats a scanned ticket date string into a localized, human-readable date string.
 *
 * The input string is expected to be in `yyyy-MM-dd` format.
 *
 * The output is formatted in the system's default locale as `EEEE d MMMM`,
 * for example: "lundi 7 juillet" in French locale, or "Monday 7 July" in English locale.
 *
 * @receiver The raw scanned ticket date string in `yyyy-MM-dd` format.
 * @return A localized, formatted date string like `EEEE d MMMM`,
 *         or an empty string if the input cannot be parsed.
 */
fun String.formatScannedTicketDate(): String {
    val date = this.parseOrNull(drawRequestFormat)
    // Built on each call so the day and month names follow the device locale at the time of the
    // call.
    val formatter = SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).apply { timeZone = belgiumTimeZone }
    // An unparseable input gives an empty string, not null.
    return date?.let { formatter.format(it) } ?: ""
}

/**
 * Converts a scanned ticket date string in `yyyy-MM-dd` format to its UNIX timestamp in milliseconds.
 *
 * @receiver The scanned ticket date string in `yyyy-MM-dd` format.
 * @return The number of milliseconds since January 1, 1970, UTC, or 0 if parsing fails.
 */
fun String.formatScannedTicketDateToMillis(): Long {
    val date = this.parseOrNull(drawRequestFormat)
    // A failed parse gives 0, the epoch, which is earlier than any real date.
    return date?.time ?: 0L
}

/**
 * Parses a date-time string in ISO 8601 format (`yyyy-MM-dd'T'HH:mm:ssZ`) into a [Date] object.
 *
 * Returns null if the string cannot be parsed.
 */
fun String.formatStringToDate(): Date? = this.parseOrNull(isoDateTimeFormat)

/**
 * Returns the current date-time as a [Calendar] object using the predefined Belgium time zone.
 *
 * Example:
 * ```
 * val calendar = getBelgiumCalendar()
 * val year = calendar.get(Calendar.YEAR)
 * ```
 *
 * @return A [Calendar] instance set to the current time in Belgium's time zone.
 */
fun getBelgiumCalendar(): Calendar = Calendar.getInstance(belgiumTimeZone)

/**
 * Checks whether this [Date] has already passed relative to the current time.
 *
 * @return `true` if the date is now or in the past, `false` if it is in the future.
 */

fun Date.isDatePassed(): Boolean = this.time - System.currentTimeMillis() <= 0

/**
 * Checks whether this draw date (in `yyyy-MM-dd` format) is on or before the latest draw date.
 *
 * @param latestDrawDate Latest draw date string in `dd/MM/yyyy` format; the current time is used if parsing fails.
 * @return `true` if the draw date is on or before the latest draw date; `false` otherwise.
 */
fun String.isDrawDatePassed(latestDrawDate: String): Boolean {
    // An unparseable receiver gives 0 here, so it always counts as passed.
    val drawTimeMillis: Long = this.formatScannedTicketDateToMillis()
    // If the latest draw date cannot be parsed, the current time is used instead.
    val latestDrawDateMillis: Long =
        latestDrawDate.toHistoricDrawDateFormat() ?: Calendar.getInstance().timeInMillis

    // Both values are midnight in Brussels when they parse, so a draw on the same day as the
    // latest one counts as passed.
    return drawTimeMillis <= latestDrawDateMillis
}

/**
 * Parses the draw date and time from a [GameEvent] object.
 *
 * Combines `drawDate` and `drawCloseTime`,
 * then parses the result using the draw date-time formatter.
 *
 * Returns null if the input is blank or parsing fails.
 *
 * @return The parsed [Date], or null if parsing fails.
 */
fun GameEvent.parseDrawDate(): Date? {
    // Missing fields become empty strings. The joined text is then just a space, which fails to
    // parse and gives null.
    return buildDrawDate(drawDate ?: "", drawCloseTime ?: "")
}

/**
 * Parses a draw day (`dd/MM/yyyy`) and close time (`HH:mm:ss`) into a [Date] in the Belgium time zone.
 */
fun buildDrawDate(drawDay: String, drawCloseTime: String): Date? {
    // The single space matches the space in the "dd/MM/yyyy HH:mm:ss" pattern.
    return "$drawDay $drawCloseTime".parseOrNull(dateTimeFormat)
}

private fun String.parseOrNull(format: DateFormat): Date? {
    return try {
        // Parsing is lenient by default, so day 32 of a month rolls into the next month. Text left
        // over after a valid date is ignored.
        format.parse(this)
    } catch (e: ParseException) {
        // Only ParseException is caught. The failure is logged and turned into null.
        Log.e("DateExtensions", "Parsing failed", e)
        null
    }
}

/**
 * Parses a date string in the format `yyyy-MM-dd` into a [Date] object.
 *
 * Returns null if parsing fails.
 *
 * @return The parsed [Date] or null if the string is invalid.
 */
fun String.toDateFormat(): Date? = this.parseOrNull(drawRequestFormat)

/**
 * Formats this [Date] into a string using the format `yyyy-MM-dd`.
 *
 * @return Formatted date string.
 */
fun Date.toDrawRequestFormat(): String = drawRequestFormat.format(this)

/**
 * Parses a date in `dd/MM/yyyy` format into a Unix timestamp (milliseconds since epoch).
 *
 * @receiver Date string in `dd/MM/yyyy` format (e.g., "12/06/2023").
 * @return The corresponding Unix timestamp in milliseconds, or `null` if parsing fails.
 */
fun String.toHistoricDrawDateFormat(): Long? = parseOrNull(historicDrawDateFormat)?.time
