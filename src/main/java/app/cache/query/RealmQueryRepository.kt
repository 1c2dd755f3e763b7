/*
 * Implements QueryRepository on the shared Realm. Reads wrap a query's live results in
 * RealmResultsLiveData. Writes go through async transactions, so each write method returns before
 * its change is committed. Every method builds its query through queryResults.
 */
package app.cache.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.cache.base.BaseRealmCache
import app.cache.base.RealmResultsLiveData
import app.cache.util.toRealmList
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import javax.inject.Inject

class RealmQueryRepository @Inject constructor(
    realm: Realm,
) : BaseRealmCache(realm), QueryRepository {

    private class InsertItemTransaction(
        private val item: RealmModel
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.insertOrUpdate(item)
        }
    }

    override fun <DbItem : RealmModel> observeAll(
        clazz: Class<DbItem>,
        query: ((RealmQuery<DbItem>) -> RealmQuery<DbItem>)?,
    ): LiveData<List<DbItem>> {
        val results = realm.queryResults(clazz, query)

        // Copies results out of Realm on each emission, so observers get unmanaged objects that
        // later database changes do not alter.
        return RealmResultsLiveData(results).map { items ->
            realm.copyFromRealm(items.toRealmList()).toList()
        }
    }

    override fun <DbItem : RealmModel> replaceAll(
        classes: List<Class<out DbItem>>,
        model: DbItem,
    ) {
        // One transaction deletes every row of each listed class and then inserts model, so
        // observers never see the emptied state alone.
        realm.executeTransactionAsync { r ->
            classes.forEach { clazz ->
                r.queryResults(clazz, null).deleteAllFromRealm()
            }
            r.insert(model)
        }
    }

    override fun <DbItem : RealmModel> save(item: DbItem) {
        // Inserted, or updated in place when the item has a primary key, on a background thread;
        // save returns before the write lands.
        realm.executeTransactionAsync(InsertItemTransaction(item))
    }

    override fun <DbItem : RealmModel> remove(
        clazz: Class<DbItem>,
        query: ((RealmQuery<DbItem>) -> RealmQuery<DbItem>)?,
    ) {
        realm.executeTransactionAsync { r ->
            r.queryResults(clazz, query).deleteAllFromRealm()
        }
    }

    /**
     * A null query means every row of the class; otherwise the lambda refines where(clazz) before
     * findAll.
     */
    private fun <DbItem : RealmModel> Realm.queryResults(
        clazz: Class<DbItem>,
        query: ((RealmQuery<DbItem>) -> RealmQuery<DbItem>)?,
    ): RealmResults<DbItem> {
        return where(clazz)
            .let { q -> query?.invoke(q) ?: q }
            .findAll()
    }
}
