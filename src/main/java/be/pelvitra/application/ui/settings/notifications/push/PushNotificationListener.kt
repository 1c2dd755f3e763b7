/*
 * Extends the holder's row click contract with a callback that reports which notification was
 * toggled and its new enabled state.
 */
package be.pelvitra.application.ui.settings.notifications.push

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.ui.settings.notifications.push.model.PushNotification

interface PushNotificationListener : BindingViewHolder.RowClickListener {
    fun onNotificationToggled(notification: PushNotification, enabled: Boolean)
}
