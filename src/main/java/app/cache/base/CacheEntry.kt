/*
 * Realm record holding raw bytes under a primary-key id, stamped with its creation time;
 * RealmCacheDao deletes records by that stamp.
 */
package app.cache.base

import androidx.lifecycle.LiveData
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CacheEntry(
    @PrimaryKey var id: String = "",
    var bytes: ByteArray? = null,

    var timeStamp: Long = System.currentTimeMillis()
) : RealmObject() {

    /**
     * Observers then see this entry's bytes whenever Realm updates it.
     */
    fun asLiveData(): LiveData<ByteArray?> {
        return RealmObjectLiveData(this)
    }

    fun getBytesValue(): ByteArray? = bytes

    companion object
}
