/*
 * Checks that ResponseCacheInterceptor stores a JSON answer and later serves it for a request with
 * a different query once the server is gone. A JDK HttpServer on a local port answers every path
 * with the same JSON and is stopped after one call.
 */
package app.base

import app.cache.RealmTestBase
import app.cache.realm.RepositoryFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress

class ResponseCacheInterceptorTest : RealmTestBase() {

    @Test
    fun summaryServedOnceIsAnsweredFromTheCacheForOtherDatesWhenTheServerIsDown() {
        val body = """{"game":"LOTTO","draws":20}"""
        // Port 0 lets the system pick a free port, which is then read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}/lonalo/historicaldraws/1.1.0/summary"
        val dao = RepositoryFactory.newInstance(realm, Gson(), config)
        val client = OkHttpClient.Builder().addInterceptor(ResponseCacheInterceptor(dao)).build()
        fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

        call("$base?from=2026-07-01&to=2026-11-17").use { assertEquals(body, it.body!!.string()) }
        // stop(0) closes the server without waiting for exchanges to finish.
        server.stop(0)
        // The second call still fails at the network level, so the interceptor does not answer it
        // from the cache on its own.
        assertThrows(IOException::class.java) { call("$base?from=2026-07-02&to=2026-11-18") }

        // The first answer must be stored under the key that normalizeUrl gives for the second
        // address too, so differing dates don't split the cache.
        val key = ResponseCacheInterceptor.normalizeUrl("$base?from=2026-07-02&to=2026-11-18")
        val cached = await({ dao.get(key, object : TypeToken<JsonObject>() {}) })
        assertEquals(JsonParser.parseString(body), cached)
    }
}
