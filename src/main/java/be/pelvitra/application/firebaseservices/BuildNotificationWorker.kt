/*
 * Turns a push message, passed in as JSON in the work input, into a posted system notification.
 * MessagingService fills the input with buildInputData, and doWork reads it back, URL-decodes the
 * title and body, and calls sendNotification. On Android O and later, that method first creates
 * the channel. It then either posts a text-only notification at once or, when the message has a
 * first image, asks ImageLoader for a bitmap and blocks on a latch until the callback has posted a
 * large or small notification. Every notification shares createBaseBuilder's look, sound and tap
 * intent.
 */
package be.pelvitra.application.firebaseservices

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.splash.SplashActivity
import be.pelvitra.application.opening.ImageLoader
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Calendar
import java.util.concurrent.CountDownLatch

@SuppressLint("CheckResult")
internal class BuildNotificationWorker(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    /**
     * Returns failure without any notification when the input JSON is missing or blank. Otherwise
     * it reports success once sendNotification returns, even when decoding failed.
     */
    override fun doWork(): Result {
        val json = inputData.getString(NOTIFICATION_MESSAGE_KEY)
        if (json.isNullOrBlank()) {
            return Result.failure()
        }
        val m = parseMessage(json)
        // URLDecoder turns %XX escapes and '+' into characters, so "Hi%20there+you" becomes "Hi
        // there you". A malformed escape such as a trailing "100%" throws, and then the undecoded
        // text stays in the field and is reported.
        if (m?.title?.isNotBlank() == true) {
            try {
                m.title = URLDecoder.decode(m.title, "UTF-8")
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                m.title?.let { logDecodeError(it) }
            }
        }

        if (m?.message?.isNotBlank() == true) {
            try {
                m.message = URLDecoder.decode(m.message, "UTF-8")
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                m.message?.let { logDecodeError(it) }
            }
        }

        sendNotification(m)

        // Success is returned once sendNotification returns. On the image path, sendNotification
        // waits until the ImageLoader callback has posted.
        return Result.success()
    }

    /**
     * Records a non-fatal Crashlytics report holding the raw text, and the worker carries on with
     * that text.
     */
    private fun logDecodeError(rawString: String) {
        val ex = InvalidSymbolException("Couldn't decode $rawString due to invalid symbols contained.")
        Firebase.crashlytics.recordException(ex)
    }

    /**
     * Falls back to the text-only layout when no bitmap arrived, so a message with an image still
     * produces a notification.
     */
    private fun onNotificationImageDownload(bitmap: Bitmap?, m: MessagingService.Message?) {
        if (bitmap != null) {
            postNotification(buildLargeNotification(m, bitmap))
        } else {
            postNotification(buildSmallNotification(m))
        }
    }

    private fun parseMessage(json: String): MessagingService.Message? {
        return Gson().fromJson(json, MessagingService.Message::class.java)
    }

    private fun buildLargeNotification(m: MessagingService.Message?, bitmap: Bitmap): NotificationCompat.Builder {
        return createBaseBuilder(m).apply {
            setRemoteViews(m, this, bitmap)
        }
    }

    /**
     * BigTextStyle lets a long body show in full when the notification is expanded.
     */
    private fun buildSmallNotification(m: MessagingService.Message?) = createBaseBuilder(m).apply {
        setContentTitle(m?.title)
        setContentText(m?.message)
        setStyle(NotificationCompat.BigTextStyle().bigText(m?.message))
    }

    private fun createBaseBuilder(m: MessagingService.Message?) = NotificationCompat.Builder(
        applicationContext,
        CHANNEL_ID
    ).apply {
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setSmallIcon(R.drawable.ic_notification)
        color = ContextCompat.getColor(applicationContext, R.color.notification_color)
        setColorized(true)
        priority = NotificationCompat.PRIORITY_MAX
        setAutoCancel(true)
        // The pattern means off for 1000 ms, then vibrate for 1000 ms.
        setVibrate(longArrayOf(1000, 1000))
        val defaultNotificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        setSound(defaultNotificationSound)
        setContentIntent(createContentIntent(m))
    }

    private fun createContentIntent(m: MessagingService.Message?): PendingIntent {
        val contentIntent = createIntent(m)
        // The low 32 bits of the clock give each PendingIntent its own request code, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's tap
        // intent; for example, 4294967301 ms becomes 5.
        val requestCode = System.currentTimeMillis().toInt()
        return PendingIntent.getActivity(appContext, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * A null message, or one that has a deep link, opens SplashActivity. The intent carries the
     * deep link if there is one, the game id (an empty string when missing) and the delivery and
     * message ids.
     */
    private fun createIntent(m: MessagingService.Message?): Intent {
        // Without a deep link, an external URL is opened in the browser
        return if (m?.deepLinkUrl.isNullOrBlank() && !m?.browserRedirect.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(m?.browserRedirect))
        } else {
            Intent(appContext, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (!m?.deepLinkUrl.isNullOrBlank()) {
                    putExtra("deep_link_action_bundle_key", m?.deepLinkUrl)
                }
                putExtra("notification_game_id_key", m?.gameId ?: "")
                putExtra("_mId", m?.messageId)
                putExtra("_dId", m?.deliveryId)
            }
        }
    }

    /**
     * The collapsed view shows the title and body, and the expanded view adds the bitmap.
     * DecoratedCustomViewStyle keeps the system header around both custom layouts.
     */
    private fun setRemoteViews(m: MessagingService.Message?, builder: NotificationCompat.Builder, bitmap: Bitmap) {
        val title = m?.title
        val message = m?.message
        builder.setContentTitle(title)
        val smallView = RemoteViews(applicationContext.packageName, R.layout.layout_custom_notification_small)
        smallView.setTextViewText(R.id.notification_body, message)
        smallView.setTextViewText(R.id.notification_title, title)

        val largeView = RemoteViews(applicationContext.packageName, R.layout.layout_custom_notification_large)
        largeView.setImageViewBitmap(R.id.notification_image_l, bitmap)
        largeView.setTextViewText(R.id.notification_body_l, message)
        largeView.setTextViewText(R.id.notification_title_l, title)

        builder.apply {
            setStyle(
                NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(smallView)
            setCustomBigContentView(largeView)
        }
    }

    private fun sendNotification(m: MessagingService.Message?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // A missing or blank first image skips the download entirely.
        if (m?.firstImage.isNullOrBlank()) {
            postNotification(buildSmallNotification(m))
        } else {
            // The latch stops doWork from returning before the asynchronous image callback has
            // posted. The finally block releases it even if building or posting throws.
            val posted = CountDownLatch(1)
            ImageLoader.loadNotificationImage(appContext, m) { bitmap, message ->
                try {
                    onNotificationImageDownload(bitmap, message)
                } finally {
                    posted.countDown()
                }
            }
            posted.await()
        }
    }

    /**
     * NotificationManager accepts registering a channel that already exists, so this runs before
     * every notification.
     */
    private fun createNotificationChannel() {
        appContext.run {
            val name = getString(R.string.app_name)
            val descriptionText = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun postNotification(builder: NotificationCompat.Builder) {
        with(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            // The clock-derived id differs per post, so a new notification appears beside older
            // ones instead of replacing them, unless two are posted in the same millisecond.
            notify(Calendar.getInstance().timeInMillis.toInt(), builder.build())
        }
    }

    private class InvalidSymbolException(message: String) : IllegalArgumentException(message)

    companion object {

        private const val CHANNEL_ID = "mlitp_channel_id"
        private const val NOTIFICATION_MESSAGE_KEY = "notification_message"

        /**
         * Gson-serialises the message into the single input key that doWork reads. A null message
         * becomes the JSON text null.
         */
        fun buildInputData(message: MessagingService.Message?): Data {
            val json: String = serializeMessage(message)
            return Data.Builder()
                .putString(NOTIFICATION_MESSAGE_KEY, json)
                .build()
        }

        private fun serializeMessage(message: MessagingService.Message?): String {
            return Gson().toJson(message)
        }
    }
}
