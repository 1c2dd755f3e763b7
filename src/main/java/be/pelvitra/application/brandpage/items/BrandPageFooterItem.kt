/*
 * Footer row of the brand page. It wraps a ButtonData and exposes the button text, the redirect
 * URL and a localized legal text to the row_brand_page_footer binding.
 */
package be.pelvitra.application.brandpage.items

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class BrandPageFooterItem(
    localizationService: LocalizationService,
    button: ButtonData
) : BaseObservableModel<ButtonData>(localizationService, button),
    RecyclerItem {

    override fun getViewType(): Int = R.layout.row_brand_page_footer

    /**
     * Each access calls getModel, so the value is never cached in this item.
     */
    val redirectUrl: String
        get() = getModel().getRedirectUrl()

    val buttonText: String
        get() = getModel().getButtonText()

    val legalText: String
        get() = localizationService.getString("Common.brand_page_legal")
}
