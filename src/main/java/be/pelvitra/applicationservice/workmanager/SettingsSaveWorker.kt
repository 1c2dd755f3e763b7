/*
 * WorkManager job that saves device settings. buildInputData stores a device id, a language code
 * and a lottery club card number. doWork rebuilds a NotificationLang from these values and posts
 * it through SettingsApi.saveSettings.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.settings.SettingsApi
import app.feedback.NotificationLang
import java.util.Locale

class SettingsSaveWorker(context: Context, params: WorkerParameters, private val targetServerApi: SettingsApi) : RetrofitWorker(context, params) {

    override fun doWork(): Result {
        val deviceId = inputData.getString(KEY_DEVICE_ID)
        val langCode = inputData.getString(KEY_LANG_CODE)
        // The card number is optional and becomes an empty string when it is absent.
        val cardNumber = inputData.getString(LOTTERY_CLUB_NUMBER) ?: ""

        // Device id and language code are both required, and a missing or blank value fails the
        // job permanently.
        return if (!deviceId.isNullOrBlank() && !langCode.isNullOrBlank()) {
            // The language code is upper-cased with the default locale, so "nl" becomes "NL". A
            // null or unsuccessful response leads to retry.
            when (executeCall { targetServerApi.saveSettings(NotificationLang(deviceId, langCode.uppercase(Locale.getDefault()), lotteryClubCardNumber = cardNumber)) }?.isSuccessful) {
                true -> Result.success()
                else -> Result.retry()
            }
        } else {
            Result.failure()
        }
    }

    companion object {
        fun buildInputData(deviceId: String, langCode: String, cardNumber: String): Data {
            return Data.Builder()
                .putString(KEY_DEVICE_ID, deviceId)
                .putString(KEY_LANG_CODE, langCode)
                .putString(LOTTERY_CLUB_NUMBER, cardNumber)
                .build()
        }
    }
}

const val KEY_DEVICE_ID = "deviceId"
const val KEY_LANG_CODE = "langCode"
const val LOTTERY_CLUB_NUMBER = "lotteryClubCard"
