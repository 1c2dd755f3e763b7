/*
 * Persists a list of draws under an id that Realm treats as its primary key.
 */
package app.db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DrawGroup(
    @PrimaryKey private var id: String = "",
    var draws: RealmList<Draw>? = null
) : RealmObject()
