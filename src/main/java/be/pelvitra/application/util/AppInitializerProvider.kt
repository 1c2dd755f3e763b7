package be.pelvitra.application.util

import be.pelvitra.application.opening.ApplicationInitializer
import be.pelvitra.application.opening.NoOpInitializer

/**
 * The initializer HomeActivity runs at start; this build has nothing extra to set up.
 */
object AppInitializerProvider {
    val initializer: ApplicationInitializer = NoOpInitializer
}
