package be.pelvitra.application.opening

import app.session.UpdateModel

object AppUpdateChecker {

    enum class UpdateStatus {
        NOT_CHECKED,
        FORCE_UPDATE,
        UPDATE_RECOMMENDED,
        UPDATED,
        FAILED
    }

    /**
     * Signals whether the app has been checked against the latest
     * server version
     */
    var isUpdateChecked: Boolean = false

    /**
     * Signals whether the user has dismissed the update message
     */
    var isUpdateDismissed: Boolean = false

    /**
     * The minimum check runs first, so an installed version below it never reports only a
     * recommendation. Minimum 380 gives FORCE_UPDATE. Minimum 370 with latest 380 gives
     * UPDATE_RECOMMENDED.
     */
    fun checkVersion(updateModel: UpdateModel?): UpdateStatus {
        // 378 is the installed version code
        return when {
            // a null object means no version information is available
            updateModel == null -> UpdateStatus.FAILED
            // installed version is below the minimum supported version
            378 < updateModel.minimumSupportedVersion -> UpdateStatus.FORCE_UPDATE
            // update is recommended but not required
            378 < updateModel.latestReleasedVersion -> UpdateStatus.UPDATE_RECOMMENDED
            // user has the current version, no update needed
            else -> UpdateStatus.UPDATED
        }
    }
}
