/*
 * Byte cache keyed by string id, read back as observable typed values.
 */
package app.cache.realm

import androidx.lifecycle.LiveData
import app.cache.base.CacheBase
import com.google.gson.reflect.TypeToken

interface CacheDao : CacheBase {
    fun put(id: String, bodyBytes: ByteArray)
    operator fun <T> get(id: String, typeToken: TypeToken<T>): LiveData<T?>
    fun clear()
}
