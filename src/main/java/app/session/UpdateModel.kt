package app.session

/**
 * Gson fills these fields by name; with default naming, JSON keys must match.
 */
data class UpdateModel(
    val minimumSupportedVersion: Int,

    val latestReleasedVersion: Int
)
