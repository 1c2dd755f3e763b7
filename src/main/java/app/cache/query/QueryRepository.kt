/*
 * Generic Realm access by model class. An optional query lambda narrows that class's rows when
 * observing or removing them. Saves and replacements take whole model objects.
 */
package app.cache.query

import androidx.lifecycle.LiveData
import app.cache.base.CacheBase
import io.realm.RealmModel
import io.realm.RealmQuery

interface QueryRepository : CacheBase {

    fun <DbItem : RealmModel> observeAll(
        clazz: Class<DbItem>,
        query: ((RealmQuery<DbItem>) -> RealmQuery<DbItem>)? = null,
    ): LiveData<List<DbItem>>

    fun <DbItem : RealmModel> replaceAll(
        classes: List<Class<out DbItem>>,
        model: DbItem,
    )

    fun <DbItem : RealmModel> save(item: DbItem)

    fun <DbItem : RealmModel> remove(
        clazz: Class<DbItem>,
        query: ((RealmQuery<DbItem>) -> RealmQuery<DbItem>)? = null,
    )
}
