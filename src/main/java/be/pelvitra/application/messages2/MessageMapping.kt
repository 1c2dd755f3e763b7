/*
 * Converts a holder into a MessageModel, copying every field except msgTime, seen, lastOfPeriod
 * and colorfulLogo, and always passing the constant true as the fourth argument whatever the
 * holder holds.
 */
package be.pelvitra.application.messages2

import app.messages.model.MessageModel as MessageItem

fun MessageHolderModel.toMessageItem(): MessageItem {
    return MessageItem(
        id,
        timestamp,
        txt,
        true,
        title,
        type,
        game,
        mediaUrl1,
        mediaUrl2,
        urlExt,
        url,
        dId,
        mId
    )
}
