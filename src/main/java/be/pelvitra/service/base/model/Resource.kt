package be.pelvitra.service.base.model

/**
 * Data on its way to the screen together with its loading state.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: ErrorMessage?) {

    data class ErrorMessage(val message: String?, val throwable: Throwable?)

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: ErrorMessage, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
