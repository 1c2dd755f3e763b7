package app.db.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * lastDraw is set once at construction; later edits to draws never update it.
 */
open class Ticket(
    var number: String = "",
    var hashNumber: String = "",
    var drawId: String = "",
    var scanDate: Long = 0L,
    var draws: RealmList<Long>? = null,
    // Defaults to the latest entry of draws when not given
    private var lastDraw: Long? = draws?.maxOrNull()
) : RealmObject() {
    companion object {}
}
