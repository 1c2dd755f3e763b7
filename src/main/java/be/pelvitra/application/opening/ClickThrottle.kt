package be.pelvitra.application.opening

import android.os.SystemClock

/**
 * Lets a click through only when at least 700 ms of elapsedRealtime have passed since the last
 * allowed click. Rejected clicks don't restart the wait.
 */
class ClickThrottle {
    private var lastClickTime: Long = 0

    fun isClickAllowed(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }
}
