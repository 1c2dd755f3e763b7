/*
 * One rule line in the brand page rules list. Its model is the rule text itself, and the row is
 * drawn with row_game_rule.
 */
package be.pelvitra.application.brandpage.items

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class RuleItem(
    localizationService: LocalizationService,
    ruleText: String
) : BaseObservableModel<String>(localizationService, ruleText),
    RecyclerItem {
    override fun getViewType(): Int = R.layout.row_game_rule

    val ruleText: String
        get() = getModel()
}
