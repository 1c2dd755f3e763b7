/*
 * Lets a Retrofit API method declare LiveData<ApiResponse<X>> as its return type. The get method
 * checks the declared type and returns an adapter that tells Retrofit to convert bodies to X. The
 * adapter wraps each Call in a LiveData that enqueues the call the first time it becomes active. A
 * response and a failure both become an ApiResponse that carries the request's URL.
 */
package app.core.module.network

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets an API method return LiveData<ApiResponse<T>>: the call is sent when the LiveData first
 * becomes active and its outcome is posted once.
 */
class AppCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null for any other raw type lets Retrofit try its next factory. A LiveData of
     * anything but a parameterized ApiResponse fails at once with IllegalArgumentException.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // Later activations, such as an observer coming back, keep the value already
                // posted and do not send the call again.
                if (!started.compareAndSet(false, true)) return
                // The URL is read before the call is sent, so both outcomes can carry the address.
                val url = call.request().url.toString()
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue is used so that delivery works whichever thread the callback
                        // runs on.
                        postValue(ApiResponse.create(url, response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(ApiResponse.create(url, throwable))
                    }
                })
            }
        }
    }
}
