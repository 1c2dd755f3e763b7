/*
 * Builds SpannableStringBuilders from strings and attaches click handlers to the first occurrence
 * of a given substring. Also adds small String and Int helpers.
 */
package be.pelvitra.application.opening

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View

fun SpannableStringBuilder.addClickable(
    clickableText: String,
    underline: Boolean,
    onClick: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }
    // Exclusive-exclusive flags keep text inserted at either edge of the span outside it.
    this.applySpan(clickableSpan, clickableText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.applySpan(style: CharacterStyle, seq: String, flags: Int) {
    // Only the first occurrence gets the span, and absent text leaves the builder unchanged. In
    // "Read the terms", "terms" spans 9 to 14.
    val startPos = indexOf(seq)
    if (startPos >= 0) setSpan(style, startPos, startPos + seq.length, flags)
}

fun String.convertToSpan(spanBuilder: SpannableStringBuilder.() -> Unit): SpannableStringBuilder =
    SpannableStringBuilder(this).also { it.spanBuilder() }

fun String.Companion.empty() = ""

fun Int?.orZero() = this ?: 0
