/*
 * Starts Firebase as the app would on a device, then checks what CrashLogger writes through
 * Crashlytics. startFirebase registers the component registrars as service metadata and starts one
 * FirebaseApp with data collection off. The test sets a user and logs a non-fatal, then waits for
 * Crashlytics's worker thread. It reads the user file and the first event file of the open session
 * and checks the user ID, the exception type and reason, and the network operator.
 */
package be.pelvitra.applicationservice.encryption

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The crash logger on the served Firebase Crashlytics, read back from the reports it keeps on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashLoggerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startFirebase() {
        // What the merged manifest and the project's Firebase settings give the app on a device:
        // the component registrars and the app's options. Collection stays off, so nothing is sent.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            // The discovery service must belong to the app's own package for Firebase to read its
            // metadata.
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                // Each registrar is listed as a metadata key with the
                // "com.google.firebase.components:" prefix, which is how Firebase finds its
                // components.
                listOf("com.google.firebase.FirebaseCommonKtxRegistrar", "com.google.firebase.crashlytics.CrashlyticsRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.sessions.FirebaseSessionsRegistrar")
                    .forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Clearing earlier instances lets initializeApp create the default app again in each test.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
            .setApiKey("local-api-key").setProjectId("pelvitra-local").build())!!.setDataCollectionDefaultEnabled(false)
    }

    @Test
    fun setUserTagsTheReportsAndANonFatalCarriesTheUserAndDevice() {
        // The network operator name is set here so that it shows up in the event's device data.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Proximus")

        CrashLogger.setUser(app, "instance-42")
        CrashLogger.logNonFatal("no certificate")

        val session = waitForSession()
        // setUser writes only the user ID into the session's user data.
        assertEquals("{\"userId\":\"instance-42\"}", File(session, "user-data").readText())
        val event = File(session, "event0000000000").readText()
        // The reason joins the user ID and the message with a space.
        assertTrue(event.contains("\"type\":\"be.pelvitra.applicationservice.encryption.EncryptionInitException\",\"reason\":\"instance-42 no certificate\""))
        // The event also holds the user ID and the message joined with no space.
        assertTrue(event.contains("instance-42no certificate"))
        assertTrue(event.contains("Network operator=Proximus"))
    }

    /** Crashlytics writes on its own worker thread; the open session holds the user and the event. */
    private fun waitForSession(): File {
        val sessions = File(app.filesDir, ".crashlytics.v3/${app.packageName}/open-sessions")
        // Tries up to 100 times, 100 ms apart, so it waits about ten seconds before giving up.
        repeat(100) {
            sessions.listFiles()?.firstOrNull { File(it, "user-data").exists() && File(it, "event0000000000").exists() }
                ?.let { return it }
            Thread.sleep(100)
        }
        // The message names the directory it searched, to help find a failure.
        throw AssertionError("no Crashlytics session with user data and an event under $sessions")
    }
}
