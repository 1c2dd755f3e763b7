/*
 * Maps bet labels to localization keys. fromLabel returns the entry whose label exactly equals the
 * given text, and returns UNKNOWN for null or unmatched input.
 */
package be.pelvitra.application.app.customviews.ticket

enum class BetType(val label: String, val resourceKey: String) {
    ORDER("ORDER", "Common.order"),
    BOX3("BOX 3", "Common.box_3"),
    BOX6("BOX 6", "Common.box_6"),
    FIRST2("FIRST 2", "Common.first_2"),
    LAST2("LAST 2", "Common.last_2"),
    UNKNOWN("", "");

    companion object {
        /**
         * Matches on the display label, such as "BOX 3", not on the enum name BOX3.
         */
        fun fromLabel(label: String?): BetType {
            return values().firstOrNull { it.label == label } ?: UNKNOWN
        }
    }
}
