package app.base

import app.cache.realm.CacheDao
import e.e0
import e.f0
import e.x
import javax.inject.Inject

/**
 * Intercepts network responses to cache successful responses.
 * Normalizes URLs that contain dates (e.g. historical draw summary) so
 * that cache keys stay consistent.
 */
class ResponseCacheInterceptor @Inject constructor(
    private val responseCacheDao: CacheDao
) : x {

    override fun intercept(chain: x.a): e0 {
        val response = chain.a(chain.b())

        // Responses failing Q() are passed through without being cached.
        if (!response.Q()) return response

        val bodyBytes = response.a()?.a() ?: ByteArray(0)

        // Empty bodies are not cached, but the response is still rebuilt.
        if (bodyBytes.isNotEmpty()) {
            val url = chain.b().j().toString()
            val key = normalizeUrl(url)
            responseCacheDao.put(key, bodyBytes)
        }

        // The caller gets a response built from bodyBytes, the same bytes that were cached.
        return rebuildResponse(response, bodyBytes)
    }

    private fun rebuildResponse(original: e0, bytes: ByteArray): e0 {
        return original.b0()
            .b(f0.e_4.c(bytes, original.a()?.B()))
            .c()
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
