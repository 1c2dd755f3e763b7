/*
 * Base for Robolectric tests that need the app's Realm. Before each test it installs a key store
 * provider, initializes Realm and opens the database with a configuration built from the key store
 * certificate. After each test it closes every instance opened through open(). await polls a
 * LiveData on the main looper for up to five seconds.
 */
package app.cache

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.RealmConfigFactory
import app.data.RealmFactory
import app.prefs.SharedPrefsStore
import be.pelvitra.applicationservice.encryption.KeyStoreCertificateProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider

/** Opens the app's Realm as DataModule configures it, keyed from the key store certificate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class RealmTestBase {
    protected lateinit var config: RealmConfiguration
    protected lateinit var realm: Realm
    private val opened = mutableListOf<Realm>()

    @Before
    fun openRealm() {
        AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        val certificate = KeyStoreCertificateProvider(context, SharedPrefsStore(context)).getCertificate()
        // Only the first 64 bytes of the certificate are passed on, and a certificate shorter than
        // that makes copyOfRange throw.
        config = RealmConfigFactory.provideRealmConfiguration(certificate.copyOfRange(0, 64))
        realm = open()
    }

    /**
     * Each instance is recorded so that closeRealm can close it.
     */
    protected fun open(): Realm = RealmFactory.provideRealm(config).also { opened.add(it) }

    @After
    fun closeRealm() {
        opened.forEach { it.close() }
    }

    /** Runs the main looper until the LiveData that [source] gives holds a value meeting [done]. */
    protected fun <T> await(source: () -> LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            // source is called again on each round, so each poll observes a newly built LiveData
            // and not one left from an earlier round.
            val live = source()
            var seen: T? = null
            val observer = androidx.lifecycle.Observer<T> { seen = it }
            live.observeForever(observer)
            // Idling the main looper delivers any pending value to the observer before it is
            // removed.
            shadowOf(Looper.getMainLooper()).idle()
            live.removeObserver(observer)
            if (done(seen)) return seen
            // The loop sleeps 20 ms between rounds, and after 5000 ms the test fails.
            Thread.sleep(20)
        }
        fail("no value in time")
        return null
    }
}
