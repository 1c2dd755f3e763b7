/*
 * Contract for caching messages: replace the stored list, observe it, delete one by id.
 */
package app.messages

import androidx.lifecycle.LiveData
import app.messages.model.MessageModel

interface MessageLocalSource {
    fun saveMessages(messages: List<MessageModel>?)
    fun getMessages(): LiveData<List<MessageModel>?>
    fun deleteMessage(id: String)
}
