/*
 * Parses a color string into a color int. Null, empty or unparseable input returns 0, which is
 * fully transparent, and only unparseable input logs a warning.
 */
package be.pelvitra.application.opening

import android.graphics.Color
import android.util.Log

fun parseColorOrDefault(colorString: String?): Int {
    var color = 0
    if (!colorString.isNullOrEmpty()) {
        try {
            color = Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Log.w("Color", "$colorString is not a valid color", e)
        }
    }
    return color
}
