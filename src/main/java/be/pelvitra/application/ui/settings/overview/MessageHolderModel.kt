/*
 * Holds the data behind a MessageRow; unreadCount is mutable and drives the row's badge.
 */
package be.pelvitra.application.ui.settings.overview

data class MessageHolderModel(
    val key: String,
    val name: String,
    var unreadCount: Int
)
