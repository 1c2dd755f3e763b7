/*
 * Maps a raw status string to ScanStatus, case- and whitespace-insensitively, returning UNKNOWN
 * for unmatched values.
 */
package be.pelvitra.application.scan

import be.pelvitra.application.scanresult.ScanStatus
import java.util.Locale

fun parseStatus(status: String): ScanStatus {
    return try {
        ScanStatus.valueOf(status.trim().uppercase(Locale.ENGLISH))
    } catch (ignore: IllegalArgumentException) {
        ScanStatus.UNKNOWN
    }
}
