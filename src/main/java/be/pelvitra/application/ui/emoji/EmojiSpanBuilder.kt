/*
 * Finds bracketed tags made only of letters, such as [smile], and covers each whole tag, brackets
 * included, with an EmojiSpan named by those letters.
 */
package be.pelvitra.application.ui.emoji

import android.content.Context
import android.text.Spannable

object EmojiSpanBuilder {

    private val TAG_PATTERN = Regex("\\[([a-zA-Z]+)]")

    private fun forEachTag(
        sequence: CharSequence,
        action: (String, Int, Int) -> Unit,
    ) {
        TAG_PATTERN
            .findAll(sequence)
            .forEach {
                // Passes the letters, the match's first index and its inclusive last index.
                // buildSpannable adds 1 to the last index to get an exclusive end, so "[smile]" at
                // 0 is covered from 0 to 7.
                action(
                    it.groupValues[1],
                    it.range.first,
                    it.range.last
                )
            }
    }

    fun buildSpannable(context: Context, text: CharSequence): Spannable {
        return Spannable.Factory
            .getInstance()
            .newSpannable(text)
            .also { spannable ->
                forEachTag(text) { name, lastIdx, prevIdx ->
                    spannable.setSpan(
                        EmojiSpan(context, name),
                        lastIdx,
                        prevIdx + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }
}
