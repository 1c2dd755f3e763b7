/*
 * Works out whether a store is open, closed or without information from a list of weekly opening
 * entries. statusAt picks the first entry whose dayOfWeek names the weekday in `now`, then
 * resolveStatus reads the clock from getBelgiumCalendar() and checks it against a morning period
 * (amFrom/amUntil) and an afternoon period (pmFrom/pmUntil). Times are "HH:mm" strings, split and
 * parsed by local helpers that fall back to 0 on malformed input, and every boundary comparison is
 * inclusive. No state is kept between calls.
 */
package be.pelvitra.application.opening

import app.shop.model.OpenHour
import java.util.Calendar

internal object OpeningHours {

    fun statusAt(hours: List<OpenHour>?, now: Calendar): StoreStatus {
        // Anything that does not split into exactly two parts on ':' (null, "9", "9:30:00")
        // becomes two empty strings, which the parse helpers turn into 0.
        fun splitTimes(time: String?): List<String> {
            val hmm = time?.split(":")
            return if (hmm != null && hmm.size == 2) {
                hmm
            } else {
                listOf("", "")
            }
        }

        fun parseHour(list: List<String>): Int {
            return try {
                list[0].toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // Unparseable text yields 0, so a malformed time behaves like midnight.
                0
            }
        }

        fun parseMinute(list: List<String>): Int {
            return try {
                list[1].toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }

        // Both ends are inclusive: for "09:30" to "12:00", 09:45 passes the same-hour branch (45
        // >= 30 and the hour is not 12), 12:00 passes the until-hour branch (0 <= 0), and 12:01
        // fails.
        fun isWithin(calendar: Calendar, fromString: String?, untilString: String?): Boolean {
            val hourNow = calendar[Calendar.HOUR_OF_DAY]
            val minuteNow = calendar[Calendar.MINUTE]

            val fromList = splitTimes(fromString)
            val untilList = splitTimes(untilString)

            val fromHour = parseHour(fromList)
            val untilHour = parseHour(untilList)

            // The until minute is checked here only when start and end share an hour, e.g. "10:00"
            // to "10:20".
            if (hourNow == fromHour) {
                val minuteFrom = parseMinute(fromList)
                return minuteNow >= minuteFrom && (hourNow != untilHour || minuteNow <= parseMinute(untilList))
            } else if (hourNow > fromHour) {
                if (hourNow < untilHour) {
                    return true
                } else if (hourNow == untilHour) {
                    val minuteUntil = parseMinute(untilList)

                    return minuteNow <= minuteUntil
                }
            }

            return false
        }

        // Only exact capitalised English names match; anything else, including the "" used for a
        // null dayOfWeek, yields -1, which no Calendar weekday equals, so that entry is skipped.
        fun dayNumber(value: String): Int {
            return when (value) {
                "Sunday" -> Calendar.SUNDAY
                "Monday" -> Calendar.MONDAY
                "Tuesday" -> Calendar.TUESDAY
                "Wednesday" -> Calendar.WEDNESDAY
                "Thursday" -> Calendar.THURSDAY
                "Friday" -> Calendar.FRIDAY
                "Saturday" -> Calendar.SATURDAY
                else -> -1
            }
        }

        fun statusFromFirstPeriod(calendar: Calendar, openHour: OpenHour): StoreStatus {
            if (openHour.amFrom != null) {
                // The shop might close before the day ends
                if (openHour.amUntil != null) {
                    if (isWithin(calendar, openHour.amFrom, openHour.amUntil)) {
                        return StoreStatus.OPEN
                    } else {
                        return StoreStatus.CLOSED
                    }
                } else {
                    // With a start but no end, the store counts as open from amFrom onward: for
                    // "08:15", 08:10 is CLOSED while 08:15 and 14:00 are OPEN.
                    var status =
                        StoreStatus.CLOSED // by default, it should be closed, we do not know until when it is closed

                    val listFirst = splitTimes(openHour.amFrom)
                    val amFromHour = parseHour(listFirst)

                    val hourNow = calendar[Calendar.HOUR_OF_DAY]


                    // first check with hour for accuracy
                    if (hourNow == amFromHour) {
                        val amFromMinute = parseMinute(listFirst)

                        val minuteNow = calendar[Calendar.MINUTE]

                        if (minuteNow >= amFromMinute) {
                            status = StoreStatus.OPEN
                        }
                    } else if (hourNow > amFromHour) {
                        status = StoreStatus.OPEN
                    }
                    return status
                }
            } else {
                // Without a morning start, any afternoon data means CLOSED for this period, and an
                // entry with no times at all means NO_INFO.
                return if (openHour.pmUntil != null || openHour.pmFrom != null) {
                    return StoreStatus.CLOSED
                } else {
                    return StoreStatus.NO_INFO
                }
            }
        }

        fun statusFromSecondPeriod(calendar: Calendar, openHour: OpenHour): StoreStatus {
            if (openHour.pmFrom != null) {
                return if (isWithin(calendar, openHour.pmFrom, openHour.pmUntil)) {
                    StoreStatus.OPEN
                } else {
                    StoreStatus.CLOSED
                }
            } else {
                // Without pmFrom the store is treated as open up to pmUntil inclusive: for
                // "18:30", 18:30 is OPEN and 18:31 is CLOSED.
                var status = StoreStatus.CLOSED

                val listLast = splitTimes(openHour.pmUntil)
                val pmUntilHour = parseHour(listLast)
                val pmUntilMinute = parseMinute(listLast)

                val hourNow = calendar[Calendar.HOUR_OF_DAY]

                if (hourNow < pmUntilHour) {
                    status = StoreStatus.OPEN
                } else if (hourNow == pmUntilHour) {
                    val minuteNow = calendar[Calendar.MINUTE]

                    if (minuteNow <= pmUntilMinute) {
                        status = StoreStatus.OPEN
                    }
                }
                return status
            }
        }

        fun resolveStatus(openHour: OpenHour): StoreStatus {
            // The time of day comes from this calendar, not from `now`, which only selects the
            // weekday.
            val calendar = getBelgiumCalendar()
            // In the morning only the first period is consulted; in the afternoon the second
            // period wins if OPEN, otherwise an OPEN first period (such as an amFrom with no
            // amUntil) still makes the store open, else CLOSED is returned.
            return if (calendar[Calendar.AM_PM] == Calendar.AM) {
                statusFromFirstPeriod(calendar, openHour)
            } else {
                val secondPeriodStatus = statusFromSecondPeriod(calendar, openHour)
                if (secondPeriodStatus == StoreStatus.OPEN) {
                    secondPeriodStatus
                } else {
                    val firstPeriodStatus = statusFromFirstPeriod(calendar, openHour)
                    if (firstPeriodStatus == StoreStatus.OPEN) {
                        firstPeriodStatus
                    } else {
                        secondPeriodStatus
                    }
                }
            }
        }


        // A null or empty list, or no entry for today, leaves NO_INFO; only the first matching
        // entry is used.
        var status = StoreStatus.NO_INFO
        for (openHour in hours ?: emptyList()) {
            val day = openHour.dayOfWeek ?: ""
            if (now[Calendar.DAY_OF_WEEK] == dayNumber(day)) {
                status = resolveStatus(openHour)
                break
            }
        }
        return status
    }
}
