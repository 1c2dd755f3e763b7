/*
 * Row with no model data that shows a localized error about disabled notifications; its
 * row_push_permissions view type selects the permissions holder in PushAdapter.
 */
package be.pelvitra.application.ui.settings.notifications.push

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class PushPermissionsRow(localizationService: LocalizationService) :
    BaseObservableModel<Unit>(localizationService), RecyclerItem {
    /**
     * The text is resolved again on every read.
     */
    val errorMessage: String
        get() = getLocalizedString("Common.disabled_notifications_error_message")

    override fun getViewType(): Int = layoutId

    companion object {
        private val layoutId = R.layout.row_push_permissions
    }
}
