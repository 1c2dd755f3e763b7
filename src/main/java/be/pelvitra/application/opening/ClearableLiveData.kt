package be.pelvitra.application.opening

import androidx.lifecycle.LiveData

/**
 * A LiveData that can clear its content.
 */
internal class ClearableLiveData : LiveData<Any?>() {
    fun clear() {
        // LiveData setValue must run on the main thread. Observers then receive null.
        value = null
    }
}
