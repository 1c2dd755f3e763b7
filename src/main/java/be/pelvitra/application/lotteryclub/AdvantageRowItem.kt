/*
 * Wraps one advantage model as a recycler row drawn with the row_card_advantage layout. Each text
 * property is a getter that reads the model on every access rather than holding a stored value, so
 * the row always shows the model's current fields.
 */
package be.pelvitra.application.lotteryclub

import app.welrador.contest.WelraDorAdvantage
import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class AdvantageRowItem constructor(
    localizationService: LocalizationService,
    lcAdvantage: WelraDorAdvantage
) : BaseObservableModel<WelraDorAdvantage>(localizationService, lcAdvantage), RecyclerItem {

    val title: String
        get() = getModel().claimText

    val subtitle: String
        get() = getModel().logo

    val description: String
        get() = getModel().partnerName

    val footnote: String
        get() = getModel().footnote

    override fun getViewType(): Int = R.layout.row_card_advantage

}
