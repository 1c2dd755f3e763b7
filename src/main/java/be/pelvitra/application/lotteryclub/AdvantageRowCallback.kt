/*
 * Row callback that adds a handler receiving the clicked advantage model.
 */
package be.pelvitra.application.lotteryclub

import app.welrador.contest.WelraDorAdvantage
import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface AdvantageRowCallback : BindingViewHolder.RowClickListener {
    fun onAdvantageClicked(lcAdvantage: WelraDorAdvantage)
}
