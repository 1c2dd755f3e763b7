/*
 * Removes every occurrence of each given substring, one after another in argument order.
 */
package be.pelvitra.application.ui.text

fun String.removeOccurrences(vararg occurrences: String): String {
    return occurrences.fold(this) { acc, occurrence -> acc.replace(occurrence, "") }
}
