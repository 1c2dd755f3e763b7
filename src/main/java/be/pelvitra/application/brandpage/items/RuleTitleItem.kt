/*
 * Its model is the title string, read back through ruleTitle. The row is drawn with the
 * row_brand_page_rules_title layout, and the adapter attaches no click listener.
 */
package be.pelvitra.application.brandpage.items

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

/**
 * Title of the rules list
 */
class RuleTitleItem(
 localizationService: LocalizationService,
 ruleTitle: String
) : BaseObservableModel<String>(localizationService, ruleTitle), RecyclerItem {
    override fun getViewType(): Int = R.layout.row_brand_page_rules_title

    val ruleTitle: String
        get() = getModel()
}
