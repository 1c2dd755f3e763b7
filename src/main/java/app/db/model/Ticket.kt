package app.db.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * extraNumber is set once at construction; later edits to extraNumbers never update it.
 */
open class Ticket(
    var number: String = "",
    var hashNumber: String = "",
    var drawId: String = "",
    var amount: Long = 0L,
    var extraNumbers: RealmList<Long>? = null,
    // Defaults to the first entry of extraNumbers when not given
    private var extraNumber: Long? = extraNumbers?.firstOrNull()
) : RealmObject() {
    companion object {}
}
