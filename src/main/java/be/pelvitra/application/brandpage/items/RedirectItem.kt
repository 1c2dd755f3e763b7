/*
 * Row that links to previous draws. Its model is a draw id, exposed as drawId, and it supplies a
 * localized caption for the row_brand_results_redirect layout.
 */
package be.pelvitra.application.brandpage.items

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class RedirectItem(
    localizationService: LocalizationService,
    drawId: String
) : BaseObservableModel<String>(localizationService, drawId), RecyclerItem {

    override fun getViewType(): Int = R.layout.row_brand_results_redirect

    val drawId: String
        get() = getModel()

    val previousDrawsText: String
        get() = localizationService.getString("Common.results_from_previous_draws")
}
