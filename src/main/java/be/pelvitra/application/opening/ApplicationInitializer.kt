package be.pelvitra.application.opening

import android.app.Application

/**
 * Base for initializers that receive the [Application].
 */
abstract class ApplicationInitializer {
    /**
     * Does nothing by default; meant to be overridden.
     */
    open fun initialize(application: Application) {
    }
}
