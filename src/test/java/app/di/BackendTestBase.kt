/*
 * Builds the app's network stack against BackendServer for each test. The server's address, client
 * id and secret go into system properties, Environment2.PRODUCTION supplies the URLs, and the
 * cache DAO, authorization service and both interceptors are joined into Retrofit. JUnit runs
 * RealmTestBase's setup first, which the DAO needs for its Realm and configuration. The server
 * stops after each test, and awaitResult waits up to ten seconds for a value that is not loading.
 */
package app.di

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.auth.AuthorizationServiceImpl
import app.base.AuthorizationInterceptor
import app.base.ResponseCacheInterceptor
import app.cache.RealmTestBase
import app.cache.realm.CacheDao
import app.cache.realm.RepositoryFactory
import app.core.module.network.RetrofitFactory
import app.core.module.network.ServerConfig
import app.prefs.SharedPrefsStore
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.server.BackendServer

/**
 * Starts the backend stand-in, points the app's settings at it and joins the network layer the
 * way the app's modules do: Gson, cache and token interceptors, Retrofit, the API services.
 */
abstract class BackendTestBase : RealmTestBase() {
    protected lateinit var env: Environment2
    protected lateinit var dao: CacheDao
    protected lateinit var auth: AuthorizationServiceImpl
    protected lateinit var retrofit: Retrofit

    @Before
    fun joinNetwork() {
        val url = BackendServer.start()
        System.setProperty(Environment2.SERVER_URL, url)
        // The auth URL points at the same server as the API URL.
        System.setProperty(Environment2.AUTH_URL, url)
        System.setProperty(Environment2.CLIENT_ID, BackendServer.clientId())
        System.setProperty(Environment2.CLIENT_SECRET, BackendServer.clientSecret())
        env = Environment2.PRODUCTION
        val gson = GsonProvider.create()
        // The DAO shares the test's Realm, its configuration and the same Gson that Retrofit uses.
        dao = RepositoryFactory.newInstance(realm, gson, config)
        val context = RuntimeEnvironment.getApplication()
        auth = AuthorizationServiceImpl(SharedPrefsStore(context), ApiModule.provideApiService(env.authToken), env)
        val interceptors = arrayOf<Interceptor>(ResponseCacheInterceptor(dao), AuthorizationInterceptor(auth))
        retrofit = RetrofitFactory.provideRetrofit(env.serverUrl, interceptors, ServerConfig(env.serverUrl, env.serverSecret), gson)
    }

    @After
    fun stopServer() {
        BackendServer.stop()
    }

    /** Observes [live] and runs the main looper until it holds a value that is no longer loading. */
    protected fun <T> awaitResult(live: LiveData<T>): T {
        var seen: T? = null
        val observer = Observer<T> { seen = it }
        // The observer stays attached for the whole wait, so each value set while the looper runs
        // is caught.
        live.observeForever(observer)
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = seen
            // A value counts once it is non-null and is not a loading Resource, which means any
            // non-Resource value returns at once.
            if (value != null && (value as? Resource<*>)?.status != Status.LOADING) {
                live.removeObserver(observer)
                return value
            }
            Thread.sleep(10)
        }
        fail("no answer in time")
        // fail always throws, so this line only satisfies the non-null return type.
        throw AssertionError()
    }
}
