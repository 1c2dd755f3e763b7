/*
 * Describes one notification; logoDrawable is null unless a drawable resource is given.
 */
package be.pelvitra.application.ui.settings.notifications.push.model

data class PushNotification(val id: String, val logoUrl: String, val title: String, val logoDrawable: Int? = null)
