/*
 * WorkManager job that uploads one Feedback object. buildInputData stores it as JSON under
 * FEEDBACK_KEY. doWork parses that JSON back and sends it through SettingsApi.sendFeedback using
 * the inherited executeCall helper.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.settings.SettingsApi
import app.feedback.Feedback
import com.google.gson.Gson

class FeedbackSenderWorker(
    context: Context,
    params: WorkerParameters,
    private val targetServerApi: SettingsApi
) : RetrofitWorker(context, params) {

    override fun doWork(): Result {
        // A missing key falls back to an empty string, which Gson parses to null, so the job ends
        // in failure rather than retry.
        val feedbackData = inputData.getString(FEEDBACK_KEY) ?: ""
        val feedback = Gson().fromJson(
            feedbackData,
            Feedback::class.java
        )
        return when (feedback != null) {
            true -> {
                // A null response from an IOException and a non-2xx response both lead to retry;
                // only a successful HTTP response completes the work.
                when (executeCall { targetServerApi.sendFeedback(feedback) }?.isSuccessful) {
                    true -> Result.success()
                    else -> Result.retry()
                }
            }
            // Input that parses to null will not improve on a later run, so the job fails
            // permanently instead of retrying.
            false -> Result.failure()
        }
    }

    companion object {
        fun buildInputData(feedback: Feedback): Data {
            return Data.Builder()
                .putString(FEEDBACK_KEY, RetrofitWorker.toJson(feedback))
                .build()
        }
    }
}

const val FEEDBACK_KEY = "feedback_key"
