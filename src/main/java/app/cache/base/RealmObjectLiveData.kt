/*
 * Exposes a CacheEntry's bytes as LiveData. The value is set at construction and re-read on each
 * activation. A Realm change listener updates it, and that listener is attached only while
 * observers are active.
 */
package app.cache.base

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmObject

class RealmObjectLiveData(
    private var entry: CacheEntry
) : LiveData<ByteArray?>() {

    private val listener = RealmChangeListener<CacheEntry> { updated ->
        entry = updated
        updateValue(updated)
    }

    init {
        updateValue(entry)
    }

    override fun onActive() {
        RealmObject.addChangeListener(entry, listener)
        // Re-reads here because changes made while inactive raised no listener call.
        updateValue(entry)
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        RealmObject.removeChangeListener(entry, listener)
    }

    private fun updateValue(cacheEntry: CacheEntry) {
        value = cacheEntry.getBytesValue()
    }
}
