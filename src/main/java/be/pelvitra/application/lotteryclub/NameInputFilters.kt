/*
 * Supplies input filters for name fields: a 50-character cap and a filter that keeps only letters,
 * spaces and dashes.
 */
package be.pelvitra.application.lotteryclub

import android.text.InputFilter
import android.text.Spanned

object NameInputFilters {

    fun lettersOnlyFilter(): InputFilter = LettersOnlyFilter

    fun maxLengthFilter(): InputFilter = InputFilter.LengthFilter(50)

    // Keeps only letters, spaces and dashes; returns null when the input is already valid
    private object LettersOnlyFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Scanning stops at the first invalid character, and only then is a filtered copy of
            // the whole range built.
            for (i in start until end) {
                val char = source[i]
                // Character.isLetter accepts letters of any script, so accented letters such as é
                // pass, while digits and apostrophes do not.
                if (!Character.isLetter(char) && char != ' ' && char != '-') {
                    val filtered = StringBuilder()

                    for (j in start until end) {
                        val c = source[j]
                        if (Character.isLetter(c) || c == ' ' || c == '-') {
                            filtered.append(c)
                        }
                    }

                    // For example, pasting Jo3n returns Jon, which replaces the typed range.
                    return filtered.toString()
                }
            }

            return null
        }
    }
}
