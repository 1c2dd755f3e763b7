/*
 * Builds styled Spannable text for ticket rows and highlights played numbers that also appear in a
 * draw. Each public builder parses the stored strings (comma lists for played boards, space lists
 * for draws) and appends the numbers with " - " between them. It then adds spans over the
 * characters just appended: a rounded win background for matches, a bonus-style background, an
 * extra-number text colour or a star image. Every span offset comes from builder.length read
 * before or after an append, so the order of appends and setSpan calls must be kept.
 */
package be.pelvitra.application.app.customviews.ticket

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.ui.span.CenteredImageSpan
import be.pelvitra.application.ui.span.RoundedBackgroundSpan

object TicketSpans {

    fun buildJokerPlusText(
        context: Context,
        jokerPlusDataClass: JokerPlusData,
    ): Spannable {
        // When boardData is null, the builder starts empty and nothing is highlighted.
        val builder = SpannableStringBuilder(cleanDrawNumbers(jokerPlusDataClass) ?: "")
        // Characters are matched by position: index i of the spaced board text is compared with
        // index i of drawNumbers. Board "1 2 3" against drawNumbers "1 5 3" highlights 1 and 3,
        // and spaces are never highlighted.
        builder.forEachIndexed { index, char ->
            if (char == jokerPlusDataClass.drawNumbers?.get(index) && char != ' ') {
                builder.setSpan(
                    RoundedBackgroundSpan(
                        context,
                        R.color.neutral0,
                        R.color.win_number_background_color
                    ),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    private fun cleanDrawNumbers(jokerPlusDataClass: JokerPlusData): String? {
        jokerPlusDataClass.boardData ?: return null
        // Only the first comma-separated entry is used.
        val firstInRow = jokerPlusDataClass.boardData.split(",").firstOrNull() ?: return null
        val firstInRowLettersSeparated =
            firstInRow.split("").joinToString(" ").trim()
        return firstInRowLettersSeparated
    }

    fun buildPlayedNumbers(context: Context, playedNumbers: PlayedNumbersData): Spannable {
        // Played board and extra lists are comma-separated, while draw lists use the default space
        // delimiter.
        val playedBoard: List<Int>? = parseIntList(playedNumbers.boardData, ",")
        val playedExtra: List<Int>? = parseIntList(playedNumbers.extraData, ",")
        val mainDraw: List<Int>? = parseIntList(playedNumbers.mainDrawNumbers)
        val bonusDraw: List<Int>? = parseIntList(playedNumbers.bonusDrawNumbers)
        val extraDraw: List<Int>? = parseIntList(playedNumbers.extraDrawNumbers)

        val builder = SpannableStringBuilder()
        // Main numbers are written for every draw type. isKeno only adds a line break after every
        // fifth number.
        appendKenoNumbers(context, builder, playedBoard, mainDraw, bonusDraw,
            playedNumbers.drawType == DrawType.Keno)
        // Only Elot draws get the star and the extra-number section.
        if (playedNumbers.drawType == DrawType.Elot) {
            appendElotNumbers(context, builder, playedExtra, extraDraw)
        }
        return builder
    }

    private fun appendElotNumbers(
        context: Context,
        builder: SpannableStringBuilder,
        playedExtra: List<Int>?,
        extra: List<Int>?
    ) {
        addStarIcon(context, builder)
        playedExtra?.forEachIndexed { index, num ->
            val start = builder.length
            builder.append(num.asTwoDigits())
            if (index != playedExtra.size - 1) builder.append(" - ")
            val end = builder.length
            // For a number that is not last, end - 2 is the dash of the separator just added. For
            // example, "07" at offset 10 plus " - " ends at 15, so offset 13 gets the colour. For
            // the last number, the span covers its first digit instead.
            applyExtraTextColor(context, builder, end - 2, end - 1)
            // Each extra number gets either the win background or the extra text colour over its
            // two digits.
            if (extra?.contains(num) == true) {
                applyWinBackground(context, builder, start, start + 2)
            } else {
                applyExtraTextColor(context, builder, start, start + 2)
            }
        }
    }

    private fun addStarIcon(context: Context, builder: SpannableStringBuilder) {
        // The newline starts the extra section. The span then replaces the first of the two spaces
        // with the star, and the second space stays as a gap.
        builder.append("\n  ")
        builder.setSpan(
            CenteredImageSpan(context, R.drawable.ic_small_star),
            builder.length - 1 - 1,
            builder.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun buildPick3Text(
        context: Context,
        pick3DataClass: Pick3Data
    ): Spannable {
        val betType = BetType.fromLabel(pick3DataClass.betTypeKey)
        val userNums = toDigitList(pick3DataClass)
        // Each space-separated draw token contributes its first character. For example, "4 0 9"
        // gives ['4', '0', '9'].
        val drawNums = pick3DataClass.drawNumbers?.split(" ")?.map { it[0] }

        return when (betType) {
            // Box bets ignore digit order. Every other bet type, UNKNOWN included, compares digits
            // position by position.
            BetType.BOX3, BetType.BOX6 -> appendBoxDigits(context, userNums, drawNums)
            else -> appendPick3Digits(context, userNums, drawNums)
        }
    }

    private fun appendBoxDigits(
        context: Context,
        userNums: List<Char>?,
        drawNums: List<Char>?
    ): Spannable {
        val builder = SpannableStringBuilder()
        // The mutable copy is consumed as digits match, so each drawn digit can be matched only
        // once. User 1,1,2 against draw 1,2,3 highlights the first 1 and the 2, but not the second
        // 1.
        val availableDigitInDraw = drawNums?.toMutableList()
        userNums?.forEachIndexed { index, char ->
            val start = builder.length
            builder.append(char)
            if (index != userNums.size - 1) builder.append(" - ")
            if (availableDigitInDraw?.contains(char) == true) {
                availableDigitInDraw.remove(char)
                applyWinBackground(context, builder, start, start + 1)
            }
        }
        return builder
    }

    private fun appendPick3Digits(
        context: Context,
        userNums: List<Char>?,
        drawNums: List<Char>?
    ): Spannable {
        val builder = SpannableStringBuilder()
        userNums?.forEachIndexed { index, char ->
            val start = builder.length
            builder.append(char)
            if (index != userNums.size - 1) builder.append(" - ")
            // The user digit at index i wins only if the draw digit at the same index equals it.
            if (drawNums?.get(index) == char) {
                applyWinBackground(context, builder, start, start + 1)
            }
        }
        return builder
    }

    /**
     * Covers the characters from start (inclusive) to end (exclusive), which is two characters for
     * two-digit numbers and one for a Pick 3 digit.
     */
    private fun applyWinBackground(
        context: Context,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        builder.setSpan(
            RoundedBackgroundSpan(
                context,
                R.color.color_white,
                R.color.win_number_background_color
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyExtraTextColor(
        context: Context,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.extra_number_text_color)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Each piece is passed to toInt unchanged, so pieces must be bare integers. "1, 2" would throw
     * NumberFormatException on " 2".
     */
    private fun parseIntList(text: String?, delimiter: String = " "): List<Int>? =
        text?.split(delimiter)?.map { it.toInt() }

    /**
     * Spaces are dropped, so "1 2 3" and "123" both give ['1', '2', '3'].
     */
    private fun toDigitList(
        pick3DataClass: Pick3Data
    ): List<Char>? = pick3DataClass.boardData?.toCharArray()?.filter { it != ' ' }

    private fun appendKenoNumbers(
        context: Context,
        builder: SpannableStringBuilder,
        playedNumbers: List<Int>?,
        mainDraw: List<Int>?,
        bonusDraw: List<Int>?,
        isKeno: Boolean
    ) {
        playedNumbers?.forEachIndexed { i, num ->
            val start = builder.length
            builder.append(num.asTwoDigits())
            val last = i == playedNumbers.lastIndex
            if (!last) builder.append(" - ")
            // A number can match both the main and the bonus draw, and in that case it receives
            // both spans.
            if (mainDraw?.contains(num) == true) {
                applyWinBackground(context, builder, start, start + 2)
            }
            if (bonusDraw?.contains(num) == true) {
                builder.setSpan(
                    RoundedBackgroundSpan(
                        context,
                        R.color.neutral10,
                        R.color.win_number_background_color,
                        true
                    ),
                    start,
                    start + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // After every fifth number except the last, the trailing " - " is removed and replaced
            // by a newline. Earlier spans lie before the removed three characters, so they are
            // unaffected.
            if (!last && isKeno && (i + 1) % 5 == 0) {
                builder.replace(builder.length - 3, builder.length, "").append("\n")
            }
        }
    }

    /**
     * 7 becomes "07", and 12 stays "12".
     */
    private fun Int.asTwoDigits(): String = if (this < 10) "0$this" else this.toString()
}
