/*
 * Declares Retrofit endpoints under a versioned path that return LiveData of ApiResponse: the
 * message list, and a DELETE request on messages/{id} that yields one message.
 */
package app.messages

import androidx.lifecycle.LiveData
import app.messages.model.MessageModel
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface MessageApi {
    @GET("lonalo/lottointhepocket/1.3.0/messages")
    fun getMessages(): LiveData<ApiResponse<List<MessageModel>>>

    @DELETE("lonalo/lottointhepocket/1.3.0/messages/{id}")
    fun getMessage(@Path("id")  id: String): LiveData<ApiResponse<MessageModel>>
}
