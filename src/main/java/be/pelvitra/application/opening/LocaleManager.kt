/*
 * Reads the device's system locale and applies a chosen locale to a context's resources. On API 24
 * and above, getCurrentLocale takes the first entry of the system locale list, and below that it
 * reads the single legacy locale field.
 */
package be.pelvitra.application.opening

import android.content.Context
import android.os.Build
import android.content.res.Resources
import java.util.Locale

object LocaleManager {
    fun getCurrentLocale(): Locale {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
        return locale
    }

    fun setLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val metrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.setLocale(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The context returned here is discarded. The given resources change through
            // updateConfiguration, which runs in both branches.
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, metrics)
        } else {
            resources.updateConfiguration(configuration, metrics)
        }
    }
}
