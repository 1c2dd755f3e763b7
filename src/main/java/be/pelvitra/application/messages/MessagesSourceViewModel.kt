/*
 * Merges a message-list source and a load-status source into a single MediatorLiveData. A subclass
 * creates the sources and receives status and message callbacks. reload() installs fresh sources
 * and reports progress whenever either one emits, then stops listening after a success.
 * loadCachedMessages() rebuilds only the message source and forwards each non-null list. As with
 * any MediatorLiveData, its sources are observed only while it has an active observer.
 */
package be.pelvitra.application.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import app.messages.model.MessageModel

abstract class MessagesSourceViewModel : MediatorLiveData<Unit>() {

    abstract fun createMessagesSource(): LiveData<List<MessageModel>?>

    abstract fun createStatusSource(): LiveData<Resource<List<MessageModel>>>

    abstract fun onStatusChanged(status: Status?)

    abstract fun onMessagesUpdated(messages: List<MessageModel>?, predicate: List<MessageModel>?)

    private var messagesSource: LiveData<List<MessageModel>?>? = null
    private var statusSource: LiveData<Resource<List<MessageModel>>>? = null

    /**
     * Null entries are skipped. Every source shares one action, so an emission from either one
     * rereads both current values.
     */
    private fun observeAll(datas: Array<LiveData<*>?>, action: () -> Unit) {
        for (data in datas)
            this.addSource(data ?: continue) { action() }
    }

    private fun removeSources(vararg datas: LiveData<*>?) {
        for (data in datas)
            this.removeSource(data ?: continue)
    }

    fun reload()
    {
        // Detaches the previous sources first so their later emissions no longer trigger callbacks
        // after being replaced.
        removeSources(messagesSource, statusSource)

        messagesSource = createMessagesSource()
        statusSource = createStatusSource()

        // Update the messages whenever any of the sources changes
        observeAll(arrayOf(messagesSource, statusSource)) {
            val messages = messagesSource?.value
            val status = statusSource?.value

            updateMessages(messages, status)
        }


    }

    fun loadCachedMessages()
    {
        // Only the message source is rebuilt. The existing statusSource, removed just above, is
        // added again below if set, but its emissions only relay the cached list.
        removeSources(messagesSource, statusSource)

        messagesSource = createMessagesSource()

        // Update the messages whenever any of the sources changes
        observeAll(arrayOf(messagesSource, statusSource)) {
            messagesSource?.value?.let {
                // The same list is passed as both arguments, which differs from reload, where the
                // second argument is the status data.
                onMessagesUpdated(it, it)

            }

        }


    }

    private fun updateMessages(messages: List<MessageModel>?, status: Resource<List<MessageModel>>?) {
        val statusValue = status?.status

        // Passes the status through unchanged, including null while the status source has no value
        // yet.
        onStatusChanged(if (statusValue == Status.LOADING) Status.LOADING else statusValue)

        if (statusValue == Status.SUCCESS) {
            onMessagesUpdated(messages, status?.data)

            // After a success both sources are detached, so later emissions are ignored until
            // reload or loadCachedMessages runs.
            removeSources(messagesSource, statusSource)
        }
        else if (statusValue == Status.ERROR) {
            // On error the current cached list is reported with null in place of server data, and
            // the sources stay attached.
            onMessagesUpdated(messagesSource?.value, null)
        }
    }
}
