/*
 * Adapts a MessageHolderModel to a list row that shows a name and an unread badge, both read from
 * the model on every access.
 */
package be.pelvitra.application.ui.settings.overview

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class MessageRow(
    localizationService: LocalizationService,
    messageModel: MessageHolderModel
) : BaseObservableModel<MessageHolderModel>(localizationService, messageModel), RecyclerItem {

    val name: String
        get() = getModel().name

    /**
     * Any nonzero count, including a negative one, shows as unread.
     */
    val hasUnreadCount: Boolean
        get() = getModel().unreadCount != 0

    val unreadBadgeText: String
        get() {
            val count = getModel().unreadCount

            // Counts above 99 collapse to a fixed label: 100 gives "99+", while 99 gives "99".
            return if (count > 99) {
                "99+"
            } else {
                count.toString()
            }
        }

    companion object {
        private val layoutId = R.layout.row_message_setting
    }

    override fun getViewType(): Int = layoutId
}
