/*
 * Receives Firebase Cloud Messaging events for the app, with dependencies injected in onCreate
 * before any callback uses authService. For each incoming message, the data map is passed to
 * campaign analytics and converted into a Message. If it has a title or body and the user allows
 * notifications, it goes to BuildNotificationWorker as a one-time job that waits for a network
 * connection. Otherwise the raw payload is reported to Crashlytics. A refreshed token is passed to
 * the authorization service and to analytics.
 */
package be.pelvitra.application.firebaseservices

import android.annotation.SuppressLint
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.di.component.ApplicationComponent as IAppComponent
import be.pelvitra.presentation.BaseApplication
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.auth.AuthorizationService
import javax.inject.Inject

class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var authService: AuthorizationService

    private val appComponent
        get() = (application as BaseApplication<*>).injectorComponent as IAppComponent

    /**
     * Round-tripping the data map through JSON lets Gson fill Message by its SerializedName keys.
     * For example, {title=Hi, body=x%20y} gives title "Hi" and message "x%20y", which stays
     * encoded until the worker decodes it.
     */
    private fun parseRemoteMessage(message: RemoteMessage): Message? {
        val g = Gson()
        val json = g.toJson(message.data)
        return g.fromJson(json, Message::class.java)
    }

    private fun injectDependencies(appComponent: IAppComponent) {
        appComponent.injectMessagingService(this)
    }

    private fun scheduleNotificationWork(m: Message?) {
        val data = BuildNotificationWorker.buildInputData(m)
        // The work runs only with a connection, because the worker may download an image.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<BuildNotificationWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(JOB_TAG)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    override fun onCreate() {
        super.onCreate()
        injectDependencies(appComponent)
    }

    @SuppressLint("CheckResult")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Here we are checking payload only for cool push campaign stuff
        AnalyticsHelper.handleCampaignPayload(remoteMessage.data)
        val asString = remoteMessage.data.toString()
        Log.d(TAG, asString)
        val m = parseRemoteMessage(remoteMessage)
        // A message is dropped when neither title nor body arrived in the data map, including when
        // parsing gave null. The notification block's fields are only logged, never shown.
        if (m?.title == null && m?.message == null) {
            val notification = remoteMessage.notification
            val exceptionMessage = "FCM message format could not be processed." +
                    "Notification fields:" +
                    "title=${notification?.title}," +
                    "body=${notification?.body}, data field=$asString"
            Firebase.crashlytics.recordException(MessageException(exceptionMessage))
            Log.d(TAG, exceptionMessage)
            return
        } else {
            // When the user has turned notifications off, nothing is scheduled and nothing is
            // reported.
            val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            Log.d(TAG, "Are notifications enabled in settings $enabled")
            if (enabled) {
                scheduleNotificationWork(m)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        authService.onFirebaseTokenReceived(token)
        AnalyticsHelper.onFirebaseToken(token)
    }

    companion object {
        private const val TAG = "MessagingService"
        private const val JOB_TAG = "buildNotifications"
    }

    /**
     * The field names follow the push data keys given in SerializedName. Title and message are
     * mutable so that the worker can replace them with decoded text.
     */
    data class Message(
        @SerializedName("game")
        val gameId: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("body")
        var message: String? = null,
        @SerializedName("url")
        val deepLinkUrl: String?,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("url_ext")
        val browserRedirect: String? = null,
        @SerializedName("media_url1")
        val firstImage: String? = null,
        @SerializedName("media_url2")
        val secondImage: String? = null,
        @SerializedName("_dId")
        val deliveryId: String? = null,
        @SerializedName("_mId")
        val messageId: String? = null,
    )
}
