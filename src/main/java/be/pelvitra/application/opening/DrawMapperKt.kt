package be.pelvitra.application.opening

import app.historic.model.DetailedDrawModel
import app.historic.model.DrawSummaryModel
import app.nextdraw.model.NextDraw
import be.pelvitra.application.favouritegames.DrawInfo

/**
 * Converts a full [NextDraw] object to a simplified [DrawInfo] data class,
 * suitable for favourite games model
 *
 * This includes information about the upcoming draw, including jackpot details
 * and whether the jackpot is guaranteed.
 */
fun NextDraw.toDrawInfo(): DrawInfo {
    // Only the first game event is used. A null or empty list gives the defaults below.
    val gameEvent = gameEvents?.firstOrNull()
    val mainDraw = gameEvent?.mainDraw

    // Defaults when data is missing: false flags, empty strings, a jackpot of 0 and a null draw
    // date.
    return DrawInfo(
        externalId = externalId.orEmpty(),
        isJackpotGuaranteed = mainDraw?.isJackpotGuaranteed ?: false,
        isLegalMentionNeeded = mainDraw?.isLegalMentionNeeded ?: false,
        estimatedJackpotPrefix = mainDraw?.estimatedJackpotPrefix.orEmpty(),
        legalMention = mainDraw?.legalMention.orEmpty(),
        jackpotDescription = mainDraw?.jackpotDescription.orEmpty(),
        jackpot = mainDraw?.jackpot ?: 0,
        drawDate = gameEvent?.parseDrawDate()
    )
}

/**
 * Maps a [DetailedDrawModel.GameEvent] to a [DrawSummaryModel.SummaryDraw] object.
 */
fun DetailedDrawModel.GameEvent.toGameDraw(): DrawSummaryModel.SummaryDraw {
    // Only the first game draw is read. Missing draws or result sets give an empty list.
    val resultSets = gameDraws?.firstOrNull()?.resultSets ?: emptyList()
    val firstSet = resultSets.firstOrNull()
    val secondSet = resultSets.getOrNull(1)

    val mainNumbers = firstSet?.mainValues
    // The second set's main values act as the bonus only when the first set has no bonusValues.
    val bonusNumbers = firstSet?.bonusValues ?: secondSet?.mainValues

    var drawNumbers = mainNumbers
    // With main "A" and bonus "B" the result is "A - B". A blank bonus leaves just the main
    // numbers.
    if (!bonusNumbers.isNullOrBlank()) {
        drawNumbers += " - $bonusNumbers"
    }

    return DrawSummaryModel.SummaryDraw(
        drawDate = drawDate,
        drawCloseTime = drawCloseTime,
        drawnNumbers = drawNumbers
    )
}
