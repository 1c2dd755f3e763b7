/*
 * Wraps one DiscoveryAdvantage as a recycler row bound to the row_lc_advantage layout, and exposes
 * two of its text fields to that binding.
 */
package be.pelvitra.application.lotteryclub2

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.welrador.discovery.DiscoveryAdvantage
import app.localization.LocalizationService

/**
 * Recycler item wrapping a lottery club advantage
 */
class LcAdvantageItem(
    localizationService: LocalizationService,
    lcAdvantage: DiscoveryAdvantage
) : BaseObservableModel<DiscoveryAdvantage>(localizationService, lcAdvantage), RecyclerItem {

    /**
     * Reads the advantage's logo field, so the value bound as title is whatever logo holds.
     */
    val title: String
        get() = getModel().logo

    val description: String
        get() = getModel().text

    override fun getViewType(): Int = R.layout.row_lc_advantage
}
