/*
 * Converts between the database Notification entity and the MessageModel used by the API, through
 * public extension functions that delegate to private mappers.
 */
package app.messages

import app.db.model.Notification
import app.messages.model.MessageModel

/**
 * Used when cached rows are read back, for example by the local source's list mapper.
 */
fun Notification.toMessageModel(): MessageModel {
    return mapToModel(this)
}

fun MessageModel.toRealmMessage(): Notification {
    return mapToRealm(this)
}

/**
 * seen is read from Notification.enabled, and dId and mId come from dId and mId.
 */
private fun mapToModel(notification: Notification): MessageModel {
    return MessageModel(
        seen = notification.enabled,
        timestamp = notification.timestamp,
        urlExt = notification.urlExt,
        body = notification.body,
        game = notification.game,
        id = notification.id,
        url = notification.url,
        type = notification.type,
        mediaUrl1 = notification.mediaUrl1,
        mediaUrl2 = notification.mediaUrl2,
        title = notification.title,
        dId = notification.dId,
        mId = notification.mId,
    )

}

/**
 * Every nullable field falls back to an empty string and seen falls back to false, so the round
 * trip loses nulls: a model with title null is stored with title "" and comes back with title "".
 */
private fun mapToRealm(message: MessageModel): Notification {
    return Notification(
        id = message.id ?: "",
        timestamp = message.timestamp ?: "",
        body = message.body ?: "",
        enabled = message.seen ?: false,
        title = message.title ?: "",
        type = message.type ?: "",
        game = message.game ?: "",
        mediaUrl1 = message.mediaUrl1 ?: "",
        mediaUrl2 = message.mediaUrl2 ?: "",
        urlExt = message.urlExt ?: "",
        url = message.url ?: "",
        dId = message.dId ?: "",
        mId = message.mId ?: ""
    )
}
