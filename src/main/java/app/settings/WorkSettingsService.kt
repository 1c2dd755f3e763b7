/*
 * Sends settings, notification flags, questions and feedback to the backend by enqueuing
 * WorkManager one-time requests that wait for a connected network, while keeping notification
 * flags locally and mirroring them as Firebase topic subscriptions. Each public method builds
 * worker input data, cancels pending work with the same tag so only the newest request of that
 * kind stays queued, then enqueues a new request, mostly with a one-second initial delay.
 * Notification flags are stored as JSON in PreferenceStore; getNotifications reads them back, and
 * the language change uses that stored map to move topic subscriptions between languages.
 */
package app.settings

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.prefs.PreferenceStore
import app.feedback.Feedback
import app.feedback.FeedbackExtraParams
import app.feedback.Question
import be.pelvitra.applicationservice.workmanager.FeedbackSenderWorker
import be.pelvitra.applicationservice.workmanager.NotificationsSaveWorker
import be.pelvitra.applicationservice.workmanager.QuestionSenderWorker
import be.pelvitra.applicationservice.workmanager.SettingsSaveWorker
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so one Gson and one preference store are shared; WorkManager is looked up from the
 * context on each call.
 */
@Singleton
class WorkSettingsService @Inject constructor(
    private val prefsService: PreferenceStore
, private val context: Context) : SettingsService {

    private val gson = Gson()

    /**
     * Example: stored flags {Draw=true, Promo=false}, old nl, new fr: unsubscribes android_NL_draw
     * and android_NL_promo, then subscribes android_FR_draw and unsubscribes android_FR_promo.
     */
    override fun changeLanguageSettings(
        deviceId: String,
        locale: Locale,
        cardNumber: String,
        oldLocale: Locale
    ) {
        // The server save uses the new language only; the old one is needed just for the topics.
        val data = SettingsSaveWorker.buildInputData(deviceId, locale.language, cardNumber)
        // Move the topic subscriptions from the old language to the new one
        disableAllNotifications(oldLocale.language)
        subscribeAllNotifications(locale.language)

        val workManager = WorkManager.getInstance(context)
        // Cancelling by tag drops any still-pending settings save, including one queued by
        // saveAllSettings; cancelling that one also cancels its chained notifications save.
        workManager.cancelAllWorkByTag(TAG_SAVE_SETTINGS)

        // The request waits in the queue until a connected network is available.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val saveSettingsWorker = OneTimeWorkRequest.Builder(SettingsSaveWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(TAG_SAVE_SETTINGS)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

        workManager.enqueue(saveSettingsWorker)
    }

    /**
     * Replaces any question still waiting to be sent, so if several are queued before the network
     * returns only the latest is delivered.
     */
    override fun sendQuestion(question: Question) {
        val data = QuestionSenderWorker.buildInputData(question)
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(TAG_QUESTION_WORKER)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val questionSenderWorker = OneTimeWorkRequest.Builder(QuestionSenderWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(TAG_QUESTION_WORKER)
            .setInitialDelay(1, TimeUnit.SECONDS)
            .build()

        workManager.enqueue(questionSenderWorker)
    }

    /**
     * Same save as in changeLanguageSettings, without touching topic subscriptions.
     */
    override fun saveSettings(deviceId: String, locale: Locale, cardNumber: String) {
        val data = SettingsSaveWorker.buildInputData(deviceId, locale.language, cardNumber)

        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(TAG_SAVE_SETTINGS)

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val saveSettingsWorker = OneTimeWorkRequest.Builder(SettingsSaveWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
            .addTag(TAG_SAVE_SETTINGS)
            .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

        workManager.enqueue(saveSettingsWorker)
    }

    override fun saveNotifications(notifications: Map<String, Boolean>, locale: Locale) {
        // Flags are written locally first so getNotifications returns them at once, before the
        // worker runs.
        prefsService.putString(NOTIFICATIONS_SETTINGS, gson.toJson(notifications))

        val data = NotificationsSaveWorker.buildInputData(notifications)
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(TAG_SAVE_NOTIFICATION)

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val saveNotificationsWorker = OneTimeWorkRequest.Builder(NotificationsSaveWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
            .addTag(TAG_SAVE_NOTIFICATION)
            .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

        workManager.enqueue(saveNotificationsWorker)
        // Topic subscriptions are requested now rather than waiting for the worker.
        handleSubscriptions(notifications, locale.language)
    }

    /**
     * Writes flags locally and queues the settings save followed by the notifications save; topic
     * subscriptions are not changed here.
     */
    override fun saveAllSettings(
        deviceId: String,
        locale: Locale,
        cardNumber: String,
        notifications: Map<String, Boolean>
    ) {
        prefsService.putString(NOTIFICATIONS_SETTINGS, gson.toJson(notifications))
        val settingsData = SettingsSaveWorker.buildInputData(deviceId, locale.language, cardNumber)
        val notificationsData = NotificationsSaveWorker.buildInputData(notifications)

        val workManager = WorkManager.getInstance(context)
        // Both tags are cleared so no older single save or older chain stays queued beside the new
        // one.
        workManager.cancelAllWorkByTag(TAG_SAVE_SETTINGS)
        workManager.cancelAllWorkByTag(TAG_SAVE_NOTIFICATION)

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val saveSettingsWorker = OneTimeWorkRequest.Builder(SettingsSaveWorker::class.java)
                .setConstraints(constraints)
                .setInputData(settingsData)
                .addTag(TAG_SAVE_SETTINGS)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

        // No initial delay here: the chain already holds this request until the settings request
        // finishes.
        val saveNotificationsWorker = OneTimeWorkRequest.Builder(NotificationsSaveWorker::class.java)
                .setConstraints(constraints)
                .setInputData(notificationsData)
                .addTag(TAG_SAVE_NOTIFICATION)
                .build()

        // The notifications request runs only after the settings request succeeds; if that one
        // fails or is cancelled, WorkManager fails or cancels this one too.
        workManager.beginWith(saveSettingsWorker)
                .then(saveNotificationsWorker)
                .enqueue()
    }

    override fun getNotifications(): Map<String, Boolean> {
        val notificationsString =
                prefsService.getString(NOTIFICATIONS_SETTINGS)
        // Missing or blank JSON means no flags have been saved yet, so an empty map is returned
        // instead of parsing.
        if (notificationsString.isNullOrBlank()) return mapOf()
        return parseNotifications(notificationsString)
    }

    override fun sendFeedback(body: String?, email: String?, emotion: Int, language: String) {
        val feedback = Feedback(
            emotion = emotion,
            body = body,
            email = email,
            extraParams = FeedbackExtraParams(language = language)
        )

        val data = FeedbackSenderWorker.buildInputData(feedback)

        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(TAG_FEEDBACK_WORKER)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val feedbackSenderWorker = OneTimeWorkRequest.Builder(FeedbackSenderWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(TAG_FEEDBACK_WORKER)
            .setInitialDelay(1, TimeUnit.SECONDS)
            .build()

        workManager.enqueue(feedbackSenderWorker)
    }

    private fun handleSubscriptions(notifications: Map<String, Boolean>, language: String) {
        notifications.forEach {
            // Language is upper-cased for topic names, e.g. fr becomes FR.
            subscribeNotification(it.key, it.value, language.uppercase())
        }
    }

    /**
     * true subscribes and false unsubscribes, so every key in the map sets a definite state for
     * its topic.
     */
    private fun subscribeNotification(name: String, isEnable: Boolean, language: String) {
        val notificationName = buildTopicName(name, language)
        Log.d("subscription_tag", "$notificationName = $isEnable")
        if (isEnable) Firebase.messaging.subscribeToTopic(notificationName)
        else Firebase.messaging.unsubscribeFromTopic(notificationName)
    }

    /**
     * Example: name Draw with language NL gives android_NL_draw; only the name is lower-cased
     * here, callers upper-case the language.
     */
    private fun buildTopicName(name: String, language: String): String {
        return "android_" + language + "_" + name.lowercase()
    }

    private fun disableAllNotifications(language: String) {
        // Forces every stored flag to false so all of that language's topics are unsubscribed,
        // while the stored preferences keep their values.
        getNotifications().mapValues { false }.forEach {
            subscribeNotification(it.key, it.value, language.uppercase())
        }
    }

    private fun subscribeAllNotifications(language: String) {
        // Applies the stored flags as they are, so disabled entries are unsubscribed for this
        // language too.
        getNotifications().forEach {
            subscribeNotification(it.key, it.value, language.uppercase())
        }
    }

    private fun parseNotifications(notificationsString: String): Map<String, Boolean> {
        // TypeToken keeps the generic Map<String, Boolean> type that erasure would otherwise lose;
        // malformed JSON makes Gson throw rather than return an empty map.
        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        return gson.fromJson(
            notificationsString,
            type
        )
    }

    companion object {
        /**
         * Preference key for the JSON flags; the TAG values group each kind of work so it can be
         * cancelled by tag.
         */
        private const val NOTIFICATIONS_SETTINGS = "notifications_settings"
        private const val TAG_SAVE_SETTINGS = "saveSettings"
        private const val TAG_SAVE_NOTIFICATION = "saveNotifications"
        private const val TAG_QUESTION_WORKER = "question_worker"
        private const val TAG_FEEDBACK_WORKER = "feedback_worker"
    }
}
