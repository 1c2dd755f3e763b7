/*
 * WorkManager job that uploads one Question. buildInputData stores it as JSON under QUESTION_KEY.
 * doWork parses it back and posts it through SettingsApi.sendQuestions using executeCall.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.settings.SettingsApi
import app.feedback.Question
import com.google.gson.Gson

class QuestionSenderWorker(
    context: Context,
    params: WorkerParameters,
    private val targetServerApi: SettingsApi
) : RetrofitWorker(context, params) {

    override fun doWork(): Result {
        // An absent key becomes an empty string, which Gson turns into null, and that leads to the
        // failure branch.
        val questionModel = inputData.getString(QUESTION_KEY) ?: ""
        val question = Gson().fromJson(
            questionModel,
            Question::class.java
        )
        return when (question != null) {
            true -> {
                // Retry covers both an I/O failure, which returns null, and a server response
                // outside the 2xx range.
                when (executeCall { targetServerApi.sendQuestions(question) }?.isSuccessful) {
                    true -> Result.success()
                    else -> Result.retry()
                }
            }
            // Input that parses to null cannot succeed on a later run, so the job fails
            // permanently.
            false -> Result.failure()
        }
    }

    companion object {
        fun buildInputData(question: Question): Data {
            return Data.Builder()
                .putString(QUESTION_KEY, RetrofitWorker.toJson(question))
                .build()
        }
    }
}

const val QUESTION_KEY = "question_key"
