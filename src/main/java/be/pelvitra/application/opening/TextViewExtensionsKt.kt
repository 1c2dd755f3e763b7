/*
 * Extension setters that apply fonts, colors, backgrounds, shadows, marquee and span-built text to
 * a TextView from plain values. Colors and drawables come from resources through ContextCompat,
 * and ticket and emoji text is built by the imported builders using the view's context. Several
 * setters act only on true and leave the view as it is on false.
 */
@file:JvmName("TextViewExtensionsKt")

package be.pelvitra.application.opening

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.ticket.JokerPlusData
import be.pelvitra.application.app.customviews.ticket.Pick3Data
import be.pelvitra.application.app.customviews.ticket.PlayedNumbersData
import be.pelvitra.application.app.customviews.ticket.TicketSpans
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.ui.emoji.EmojiSpanBuilder

fun TextView.setAppTextStyle(style: Int) {
    // Keeps the current typeface family and changes only its style.
    setTypeface(typeface, style)
}

fun TextView.setCustomFont(font: AppFont) {
    typeface = ResourcesCompat.getFont(context, font.fontResId)
}

fun TextView.setDrawNumberBackground(
    drawGame: DrawType,
    isBonus: Boolean,
) {
    val textColor = if (isBonus) drawGame.colorRes else R.color.neutral0
    setTextColor(ContextCompat.getColor(context, textColor))
    // mutate() gives this view its own drawable state, so recoloring doesn't change other views
    // using the same resource. A drawable that isn't a GradientDrawable becomes null, and then
    // only the text color changes.
    val background = ContextCompat.getDrawable(
        context,
        if (isBonus) R.drawable.draw_number_bonus_background else R.drawable.draw_number_background
    )?.mutate() as? GradientDrawable
    background?.let {
        // Bonus numbers get a game-colored stroke and game-colored text, while others get a
        // game-colored fill with neutral0 text.
        if (isBonus) {
            val width = resources.getDimensionPixelSize(R.dimen.draw_number_stroke_width)
            background.setStroke(width, ContextCompat.getColor(context, drawGame.colorRes))
        } else {
            background.setColor(ContextCompat.getColor(context, drawGame.colorRes))
        }
        setBackground(it)
    }
}

fun TextView.setEmojiText(text: CharSequence?) {
    // Null or blank text clears the view instead of building an emoji span.
    this.text = text?.takeIf { it.isNotBlank() }?.let {
        EmojiSpanBuilder.buildSpannable(context, it)
    }
}

fun TextView.setJokerPlusNumbers(jokerPlusDataClass: JokerPlusData) {
    this.text = TicketSpans.buildJokerPlusText(context, jokerPlusDataClass)
}

fun TextView.setMainNumbers(playedNumbers: PlayedNumbersData) {
    this.text = TicketSpans.buildPlayedNumbers(context, playedNumbers)
}

fun TextView.setPick3Numbers(pick3DataClass: Pick3Data) {
    this.text = TicketSpans.buildPick3Text(context, pick3DataClass)
}

fun TextView.setPosStatus(status: StoreStatus?) {
    // NO_INFO and null both fall back to the header color.
    val colorRes = when (status) {
        StoreStatus.CLOSED -> R.color.pos_closed
        StoreStatus.OPEN -> R.color.pos_open
        else -> R.color.add_game_header_tv_color
    }
    setTextColor(ContextCompat.getColor(context, colorRes))
}
fun TextView.setTextColor(isWin: Boolean) {
    val colorRes = if (isWin) R.color.win_number_background_color else R.color.gameJoker
    setTextColor(ContextCompat.getColor(context, colorRes))
}
fun TextView.setTextIfNotEmpty(text: CharSequence?) {
    // Blank text hides the view but is still assigned to it.
    if (text.isNullOrBlank()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
    }
    this.text = text
}

fun TextView.setUnderlineText(isUnderlined: Boolean) {
    // Only adds the underline flag, so false leaves paintFlags unchanged.
    if (isUnderlined) {
        this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

fun TextView.setWinTextColor(isWin: Boolean) {
    val colorRes = if (isWin) R.color.win_number_background_color else R.color.neutral10
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.showShadow(showShadow: Boolean) {
    // Passing false leaves any existing shadow layer in place.
    if (showShadow) {
        val radius = resources.getInteger(R.integer.text_shadow_radius).toFloat()
        val dx = resources.getInteger(R.integer.text_shadow_dx_dy).toFloat()
        // dx and dy read the same resource, so the shadow is offset diagonally.
        val dy = resources.getInteger(R.integer.text_shadow_dx_dy).toFloat()
        val color = ContextCompat.getColor(context, R.color.banner_text_shadow)
        setShadowLayer(radius, dx, dy, color)
    }
}

fun TextView.setHtmlText(html: String?) {
    // Null HTML clears the text, and legacy mode separates block elements with blank lines.
    text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

fun TextView.setTextStyle(bold: Boolean) {
    setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

fun TextView.setMarqueeEnabled(enabled: Boolean) {
    // A marquee only scrolls on a single-line view that is selected.
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // A limit of -1 repeats the marquee indefinitely. With enabled false the view stays
    // single-line and ellipsized but doesn't scroll.
    marqueeRepeatLimit = -1
    isSelected = enabled
}

fun TextView.setLoading(loading: Boolean) {
    // While loading the view shows a plain placeholder block behind its text.
    setBackgroundResource(if (loading) R.color.loading_view_background else 0)
}
