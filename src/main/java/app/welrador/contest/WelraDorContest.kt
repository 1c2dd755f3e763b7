package app.welrador.contest

import java.io.Serializable
import java.util.Date

/** The members' page: the current contest, the partners' advantages and the gifts. */
data class WelraDorContest(
    val image: String,
    val title: String,
    val text: String,
    val url: String,
    val moreInfoUrl: String,
    val date: Date?,
    val advantages: List<WelraDorAdvantage>,
    val gifts: List<WelraDorGift>
) : Serializable
