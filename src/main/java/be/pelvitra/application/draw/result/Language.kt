/*
 * Holds a language's name, locale and mutable selection flag.
 */
package be.pelvitra.application.draw.result

import java.util.Locale

data class Language(val langName: String, val locale: Locale, var isSelected : Boolean = false) {

    companion object
}
