package app.cache.base

import androidx.lifecycle.LiveData

/** LiveData that holds null from the start. */
class NullLiveData<T : Any?> : LiveData<T?>() {
    init {
        // Set here so observers receive null at once instead of never firing.
        value = null
    }
}
