package be.pelvitra.application.draw.bonus

import be.appsolution.pelvitra.R

/**
 * Each sign has a two-digit string code, "01" for ARIES through "12" for PISCES, even though
 * declaration starts at AQUARIUS.
 */
enum class ZodiacSign(val nameKey: String, val code: String, val iconRes: Int) {
    AQUARIUS("Common.zodiac_aquarius", "11", R.drawable.joker_aquarius),
    PISCES("Common.zodiac_pisces", "12", R.drawable.joker_pisces),
    ARIES("Common.zodiac_aries", "01", R.drawable.joker_aries),
    TAURUS("Common.zodiac_taurus", "02", R.drawable.joker_taurus),
    GEMINI("Common.zodiac_gemini", "03", R.drawable.joker_gemini),
    CANCER("Common.zodiac_cancer", "04", R.drawable.joker_cancer),
    LEO("Common.zodiac_leo", "05", R.drawable.joker_leo),
    VIRGO("Common.zodiac_virgo", "06", R.drawable.joker_virgo),
    LIBRA("Common.zodiac_libra", "07", R.drawable.joker_libra),
    SCORPIO("Common.zodiac_scorpio", "08", R.drawable.joker_scorpio),
    SAGITTARIUS("Common.zodiac_sagittarius", "09", R.drawable.joker_sagittarius),
    CAPRICORN("Common.zodiac_capricorn", "10", R.drawable.joker_capricorn),
    UNKNOWN("", "00", 0);

    companion object {
        /**
         * Codes are compared as exact strings, so "1" or null gives UNKNOWN while "01" gives
         * ARIES; "00" also gives UNKNOWN, through its own entry.
         */
        fun fromCode(code: String?): ZodiacSign = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
