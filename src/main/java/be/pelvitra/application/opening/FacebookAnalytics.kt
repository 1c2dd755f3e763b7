/*
 * Logs a viewed-content app event through a single logger, built lazily on the first call and
 * reused afterwards.
 */
package be.pelvitra.application.opening

import android.content.Context
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

object FacebookAnalytics: BaseSupport() {
    private  var logger: AppEventsLogger? = null
    fun logContentView(context: Context) {
        // Only the first call's context builds the logger; later calls ignore their context.
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context)
        }
        logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
    }
}
