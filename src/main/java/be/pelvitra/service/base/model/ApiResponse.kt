package be.pelvitra.service.base.model

import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The outcome of one backend call, as the call adapter hands it to a LiveData.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(url: String, error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error", error, url)

        fun <T> create(url: String, response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                return if (body == null || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            }
            val message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message()
            val throwable = if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                ServiceUnavailableException(message)
            } else null
            return ApiErrorResponse(message, throwable, url)
        }
    }
}

/** A 2xx answer without a body. */
class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

/** A failed call: the server's message or the exception, and the address that was asked. */
data class ApiErrorResponse<T>(val errorMessage: String, val throwable: Throwable?, val url: String) : ApiResponse<T>()
