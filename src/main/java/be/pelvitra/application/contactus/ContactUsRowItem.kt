/*
 * Wraps a ContactUsRow as an observable recycler item drawn with row_contact_us. Each getter reads
 * the wrapped model on every access and caches nothing.
 */
package be.pelvitra.application.contactus

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class ContactUsRowItem(
    localizationService: LocalizationService,
    contactUs: ContactUsRow
) : BaseObservableModel<ContactUsRow>(localizationService, contactUs), RecyclerItem {

    override fun getViewType() = R.layout.row_contact_us

    val topText
        get() = getModel().topText

    val bottomText
        get() = getModel().bottomText

    val image
        get() = getModel().image
}
