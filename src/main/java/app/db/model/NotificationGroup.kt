/*
 * Groups notifications in a Realm list; unlike DrawGroup, its id has no primary-key annotation.
 */
package app.db.model

import io.realm.RealmList
import io.realm.RealmObject

open class NotificationGroup(
    private var id: String = "",
    var notifications: RealmList<Notification>? = null
) : RealmObject()
