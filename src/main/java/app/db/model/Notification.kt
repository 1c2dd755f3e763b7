/*
 * Stores one notification as a Realm object; enabled defaults to true and every other field to an
 * empty string.
 */
package app.db.model

import io.realm.RealmObject

open class Notification(
    var id: String = "",
        var timestamp: String = "",
        var body: String = "",
        var enabled: Boolean = true,
        var title: String = "",
        var type: String = "",
        var game: String = "",
        var mediaUrl1: String = "",
        var mediaUrl2: String = "",
        var urlExt: String = "",
        var url: String = "",
        var dId: String = "",
        var mId: String = ""
) : RealmObject() {
    /**
     * The empty companion serves as a receiver for companion extension functions.
     */
    companion object {}
}
