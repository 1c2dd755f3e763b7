package be.pelvitra.application.opening

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 *
 * So basically it can be used to to demonstrate that an event is already handled/consumed
 * without flushing the value!
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    /**
     * Only the first call returns the content. Every later call returns null, so a redelivered
     * event is not handled twice.
     */
    fun getContentIfNotHandled(): T? =
        if (handled)
            null
        else {
            handled = true
            content
        }

    /**
     * Checking does not consume the event.
     */
    fun hasBeenHandled(): Boolean = handled
}
