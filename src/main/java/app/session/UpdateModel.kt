package app.session

/**
 * Gson fills these private fields by name; with default naming, JSON keys must match.
 */
data class UpdateModel(
    private val minimumSupportedVersion: Int,

    private val latestReleasedVersion: Int
) {

    fun getMinimumSupportedVersion(): Int = minimumSupportedVersion

    fun getLatestReleasedVersion(): Int = latestReleasedVersion
}
