/*
 * Serves messages straight from MessageApi by wrapping each call in a NetworkBoundResource and
 * exposing its LiveData.
 */
package app.messages

import androidx.lifecycle.LiveData
import app.di.NetworkBoundResource
import app.messages.model.MessageModel
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import javax.inject.Inject

class MessageRepositoryImpl @Inject constructor(val api: MessageApi): MessageRepository {
    override fun getMessages(): LiveData<Resource<List<MessageModel>>> =
        object: NetworkBoundResource<List<MessageModel>>() {
            // Each getMessages call builds a new resource object with its own createCall; no
            // MessageLocalSource is injected, so nothing is cached here.
            override fun createCall(): LiveData<ApiResponse<List<MessageModel>>> = api.getMessages()
        }.asLiveData()

    override fun getMessage(id: String): LiveData<Resource<MessageModel>> =
        object: NetworkBoundResource<MessageModel>() {
            override fun createCall(): LiveData<ApiResponse<MessageModel>> = api.getMessage(id)
        }.asLiveData()
}
