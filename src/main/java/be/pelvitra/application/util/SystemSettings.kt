package be.pelvitra.application.util

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the device's own settings screens.
 */
object SystemSettings {

    /**
     * Nothing happens without an activity.
     */
    fun openLocationSettings(activity: Activity?) {
        activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
