/*
 * Keeps messages in Realm as Notification rows held by a single NotificationGroup named
 * "myMessages", using the dao inherited from BaseDaoEntity.
 */
package app.messages

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base.BaseDaoEntity
import app.cache.query.QueryRepository
import app.db.model.Notification
import app.db.model.NotificationGroup
import app.messages.model.MessageModel
import io.realm.RealmList
import javax.inject.Inject

class RealmMessageLocalSource @Inject constructor(
    dbManager: QueryRepository
) : BaseDaoEntity<QueryRepository, Unit>(dbManager, Unit), MessageLocalSource {

    override fun saveMessages(messages: List<MessageModel>?) {
        // Every save builds one group holding the full list given, so callers pass all messages,
        // not only new ones.
        dao.replaceAll(
            classes = listOf(Notification::class.java, NotificationGroup::class.java),
            model = NotificationGroup(
                "myMessages",
                RealmList<Notification>().apply {
                    // A null list still saves the group, with an empty notifications list.
                    messages?.run { addAll(map { it.toRealmMessage() }) }
                }
            )
        )
    }

    override fun getMessages(): LiveData<List<MessageModel>?> =
        dao.observeAll(NotificationGroup::class.java).map(MessageListMapper::apply)

    override fun deleteMessage(id: String) {
        // Only Notification rows whose id field equals the given id are targeted.
        dao.remove(Notification::class.java) { it.equalTo("id", id) }
    }

    private object MessageListMapper :
        Function<List<NotificationGroup>?, List<MessageModel>?> {
        /**
         * Reads only the first group; an empty or null group list yields null, not an empty list.
         */
        override fun apply(list: List<NotificationGroup>?): List<MessageModel>? =
            list?.firstOrNull()?.notifications?.map { it.toMessageModel() }
    }
}
