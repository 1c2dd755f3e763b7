/*
 * Realm-backed CacheDao. put writes bytes in an async transaction through a Realm opened from the
 * configuration. get observes the stored entry on the shared Realm and decodes its bytes as UTF-8
 * JSON with Gson into the type token's type. clear deletes entries whose timestamp falls before
 * the retention cutoff.
 */
package app.cache.realm

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.cache.base.BaseRealmCache
import app.cache.base.CacheEntry
import app.cache.base.NullLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class RealmCacheDao @Inject constructor(
    realm: Realm,
    private val gson: Gson,
    private val realmConfiguration: RealmConfiguration,
) : BaseRealmCache(realm), CacheDao {

    /**
     * Example: clear called at time now deletes entries stamped before now minus 2,592,000,000 ms.
     */
    private val retentionMillis: Long = TimeUnit.DAYS.toMillis(30)

    private class InsertEntryTransaction(
        private val cacheId: String,
        private val cacheBytes: ByteArray?
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Each put stores the CacheEntry under its id, stamped with the current time.
            realm.insertOrUpdate(CacheEntry(cacheId, cacheBytes))
        }
    }

    private class DeleteExpiredTransaction(
        private val cutoffTimestamp: Long
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.where(CacheEntry::class.java)
                .lessThan("timeStamp", cutoffTimestamp)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    override fun put(id: String, bodyBytes: ByteArray) {
        // Opens a separate Realm from the configuration and closes it when the block ends; the
        // write is only queued here.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransactionAsync(InsertEntryTransaction(id, bodyBytes))
        }
    }

    override fun <T> get(id: String, typeToken: TypeToken<T>): LiveData<T?> {
        val value = realm.where(CacheEntry::class.java)
            .equalTo("id", id)
            .findFirst()

        // If no entry exists for the id at call time, the result stays null even after a later put
        // for that id.
        return if (value != null) {
            // bytes!! throws when a stored entry holds null bytes; CacheEntry allows null even
            // though put always passes an array.
            value.asLiveData().map { bytes ->
                gson.fromJson(
                    String(bytes!!, StandardCharsets.UTF_8),
                    typeToken.type
                )
            }
        } else {
            NullLiveData()
        }
    }

    /** Deletes entries older than the retention period. */
    override fun clear() {
        // Uses a synchronous transaction, so expired entries are gone when clear returns.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction(
                DeleteExpiredTransaction(System.currentTimeMillis() - retentionMillis)
            )
        }
    }
}
