/*
 * Wraps a PushNotification as one list row. The id, title and logo values are read straight from
 * the wrapped model on each access, while the enabled and visible flags are row state whose
 * setters call notifyPropertyChanged so bound views refresh. The row reports row_push_notification
 * as its view type, which PushAdapter maps to its notification holder.
 */
package be.pelvitra.application.ui.settings.notifications.push

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.ui.settings.notifications.push.model.PushNotification

class PushNotificationRow(localizationService: LocalizationService, notification: PushNotification) :
    BaseObservableModel<PushNotification>(localizationService, notification),
    RecyclerItem {

    var notificationEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(105)
        }

    var notificationVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }

    val id: String
        get() = getModel().id

    val title: String
        get() = getModel().title

    /**
     * This is null unless the PushNotification was built with a drawable resource.
     */
    val logoDrawable: Int?
        get() = getModel().logoDrawable

    val logoUrl: String
        get() = getModel().logoUrl

    override fun getViewType(): Int = layoutId

    companion object {
        private val layoutId = R.layout.row_push_notification
    }
}
