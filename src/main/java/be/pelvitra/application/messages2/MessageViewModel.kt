/*
 * Wraps a MessageHolderModel as a list item for the row_message layout and exposes its fields as
 * read-only properties. Each property fetches the current model on every access, so it follows any
 * later setModel call. The message body is URL-decoded on the way out, with the raw text as the
 * fallback.
 */
package be.pelvitra.application.messages2

import android.util.Log
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.ui.swipe.DeletableItem
import app.localization.LocalizationService
import java.net.URLDecoder

class MessageViewModel(
    messagesHolderModel: MessageHolderModel,
    localization: LocalizationService
) : BaseObservableModel<MessageHolderModel>(localization, messagesHolderModel), RecyclerItem, DeletableItem {

    val colorfulLogo: String
        get() {
            return getModel().colorfulLogo
        }

    val recordId: String?
        get() {
            return getModel().id
        }

    val isLastOfPeriod: Boolean
        get() {
            return getModel().lastOfPeriod
        }

    val mediaUrl1: String
        get() {
            return getModel().mediaUrl1
        }

    val msgTime: String
        get() {
            return getModel().msgTime
        }

    val isSeen: Boolean
        get() {
            return getModel().seen
        }

    /**
     * URLDecoder turns '+' into a space and %XX escapes into UTF-8 characters, so "Hi%20there+you"
     * reads "Hi there you". A malformed escape such as a lone '%' throws, and the undecoded text
     * is returned instead.
     */
    val decodedText: String
        get() {
            return try {
                URLDecoder.decode(getModel().txt, "UTF-8")
            } catch (e: Exception) {
                fallbackOnDecodeError(e, getModel().txt)
            }
        }

    private fun fallbackOnDecodeError(
        cause: Exception,
        text: String
    ): String {
        Log.d("MessagesHolderViewModel", "Failed to decode message body: ", cause)
        return text
    }

    override fun getViewType(): Int = R.layout.row_message
}
