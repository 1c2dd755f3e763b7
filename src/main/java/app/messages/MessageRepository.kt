/*
 * Repository contract exposing the message list and a single message by id as LiveData of
 * Resource.
 */
package app.messages

import androidx.lifecycle.LiveData
import app.messages.model.MessageModel
import be.pelvitra.service.base.model.Resource

interface MessageRepository {
    fun getMessages(): LiveData<Resource<List<MessageModel>>>
    fun getMessage(id: String): LiveData<Resource<MessageModel>>
}
