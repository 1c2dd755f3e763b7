package app.base

import app.cache.realm.CacheDao
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import javax.inject.Inject

/**
 * Intercepts network responses to cache successful responses.
 * Normalizes URLs that contain dates (e.g. historical draw summary) so
 * that cache keys stay consistent.
 */
class ResponseCacheInterceptor @Inject constructor(
    private val responseCacheDao: CacheDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Unsuccessful responses are passed through without being cached.
        if (!response.isSuccessful) return response

        val bodyBytes = response.body?.bytes() ?: ByteArray(0)

        // Empty bodies are not cached, but the response is still rebuilt.
        if (bodyBytes.isNotEmpty()) {
            val url = chain.request().url.toString()
            val key = normalizeUrl(url)
            responseCacheDao.put(key, bodyBytes)
        }

        // The caller gets a response built from bodyBytes, the same bytes that were cached.
        return rebuildResponse(response, bodyBytes)
    }

    private fun rebuildResponse(original: Response, bytes: ByteArray): Response {
        return original.newBuilder()
            .body(bytes.toResponseBody(original.body?.contentType()))
            .build()
    }

    companion object {
        private const val SUMMARY_PATH = "lonalo/historicaldraws/1.1.0/summary"
        private val DATE_REGEX = Regex("\\d{4}-\\d{2}-\\d{2}")

        /**
         * Only summary URLs change: every yyyy-MM-dd run is removed, so summary URLs that differ
         * only in those dates share one cache key.
         */
        fun normalizeUrl(url: String): String {
            return if (url.contains(SUMMARY_PATH)) url.replace(DATE_REGEX, "") else url
        }
    }
}
