/*
 * WorkManager job that saves notification topic switches. buildInputData splits a topic-to-flag
 * map into parallel key and value arrays. doWork zips the arrays back into a map and sends it
 * through SettingsApi.saveNotifications.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.settings.SettingsApi

class NotificationsSaveWorker(
    context: Context,
    params: WorkerParameters,
    private val targetServerApi: SettingsApi
) : RetrofitWorker(context, params) {

    override fun doWork(): Result {

        val keys = inputData.getStringArray(KEY_KEYS_ARRAY)?.toList()
        val values : List<Boolean> = inputData.getBooleanArray(KEY_VALUES_ARRAY)?.toList() ?: emptyList()

        // If either array is missing or empty there is nothing to save, and the job fails
        // permanently.
        return if (keys != null && keys.isNotEmpty() && values.isNotEmpty()) {
                // zip pairs items by position and stops at the shorter list, and toMap keeps the
                // last value for a repeated key. For example, keys [a, b] and values [true, false]
                // give {a=true, b=false}.
                val topics: Map<String, Boolean> = keys.zip(values).toMap()
                when (executeCall { targetServerApi.saveNotifications(topics) }?.isSuccessful) {
                    true -> Result.success()
                    else -> Result.retry()
                }
            } else {
            Result.failure()
        }
    }

    companion object {

        fun buildInputData(map: Map<String, Boolean>): Data {

            // The keys and values of one map iterate in matching order, so index i in both arrays
            // belongs to the same entry.
            val keysArray = map.keys.toTypedArray()
            val valuesArray = map.values.toBooleanArray()

            return Data.Builder()
                .putStringArray(KEY_KEYS_ARRAY, keysArray)
                .putBooleanArray(KEY_VALUES_ARRAY, valuesArray)
                .build()
        }
    }
}
const val KEY_KEYS_ARRAY = "keysArray"
const val KEY_VALUES_ARRAY = "valuesArray"
