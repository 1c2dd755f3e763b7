package be.pelvitra.application.lotteryclub

import app.welrador.contest.WelraDorAdvantage
import be.pelvitra.application.mvvm.recycler.RecyclerAdapter

/**
 * Adds an advantage-specific click to the generic row click listener.
 */
interface AdvantageRowCallback : RecyclerAdapter.RowClickListener {
    fun onAdvantageClicked(lcAdvantage: WelraDorAdvantage)
}
