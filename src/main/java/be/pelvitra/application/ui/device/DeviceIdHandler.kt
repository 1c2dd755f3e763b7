/*
 * Returns a lasting identifier from the default shared preferences under "deviceId"; when it is
 * missing or blank, a new random UUID is stored there and returned.
 */
package be.pelvitra.application.ui.device

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log

import java.util.UUID

import javax.inject.Inject

class DeviceIdHandler @Inject constructor(
    private val context: Context
) : DeviceIdProvider {

    private fun generateUuid(): String = UUID.randomUUID().toString()

    override fun getDeviceId(): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return (prefs.getString("deviceId", null)
            ?.takeUnless { it.isBlank() }
            ?: generateUuid().apply {
                // apply() writes asynchronously, so the new ID is returned before it reaches disk.
                prefs.edit().putString("deviceId", this).apply()
            })
            .also { Log.d("DeviceIdHandler", it) }
    }
}
