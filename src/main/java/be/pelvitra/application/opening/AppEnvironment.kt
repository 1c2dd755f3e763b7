/*
 * Maps each build environment to the server environment it uses and a launch code. Every entry
 * except RELEASE keeps the default launch code, and current() picks the entry named by the build
 * type.
 */
package be.pelvitra.application.opening

import app.di.Environment2 as ServerEnvironment

enum class AppEnvironment(
    val serverType: ServerEnvironment,
    val launchCode: String = "YOUR_STAGING_LAUNCH_APP_ID"
) {
    DEBUG(serverType = ServerEnvironment.PREVIEW),
    QA(serverType = ServerEnvironment.PREVIEW),
    STAGING(serverType = ServerEnvironment.STAGING),
    RELEASE(
        serverType = ServerEnvironment.PRODUCTION,
        launchCode = "YOUR_PRODUCTION_LAUNCH_APP_ID"
    );

    fun isNotRelease() = this != RELEASE

    fun isStagingOrRelease() = this == STAGING || this == RELEASE

    companion object {
        @JvmStatic
        fun current(): AppEnvironment {
            // valueOf needs an exact match on the upper-cased build type, so a name with no
            // matching entry throws and falls back to DEBUG.
            return try {
                // build type of this build
                AppEnvironment.valueOf("release".uppercase())
            } catch (e: IllegalArgumentException) {
                DEBUG
            }
        }
    }
}
