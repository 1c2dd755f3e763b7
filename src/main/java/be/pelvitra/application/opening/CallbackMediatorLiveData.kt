package be.pelvitra.application.opening

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A custom [MediatorLiveData] whose value is recomputed by a callback function every time
 * one of its observed sources emits. Each source gets its own observer that runs first,
 * after which the callback result (if not null) becomes the new value.
 *
 * Typical usage:
 * ```
 * val mediator = CallbackMediatorLiveData<Data>().apply {
 *     setCallback { buildData() }
 *     observeSource(liveDataUsers) { users = it }
 * }
 * ```
 */
internal class CallbackMediatorLiveData<R> : MediatorLiveData<R>() {
    /**
     * setCallback must run before any source emits, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: () -> R?

    fun setCallback(callback: () -> R?) {
        this.callback = callback
    }

    /**
     * Observes one [LiveData] source, passes each value to [observer] and then
     * updates this LiveData's value with the result of the callback.
     *
     * Example:
     * ```
     * mediator.observeSource(source) { userList -> users = userList }
     * ```
     */
    fun <T> observeSource(source: LiveData<T>, observer: (T) -> Unit) {
        // Sources only emit while this LiveData has active observers. Adding the same source again
        // with a different observer throws IllegalArgumentException.
        addSource(source) {
            observer(it)
            // A null result keeps the previous value rather than clearing it.
            callback()?.let { setValue(it) }
        }
    }
}
