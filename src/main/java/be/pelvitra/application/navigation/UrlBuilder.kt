package be.pelvitra.application.navigation

import be.pelvitra.application.opening.empty

/**
 * Builds a url to this destination with the provided arguments.
 *
 * @param destination The destination url string.
 * @param params The arguments as list of nullable key-value pairs.
 * @return The built url.
 */
fun buildUrl(destination: String, vararg params: Pair<String, String?>): String {
    // No params returns destination unchanged. A null value leaves an empty segment: buildUrl("a",
    // "x" to null, "y" to "2") gives "a?&y=2".
    return if (params.isNotEmpty()) {
        params.joinToString(
            separator = "&",
            prefix = "$destination?"
        ) { (key, value) ->
            if (value != null) "$key=$value" else String.empty()
        }
    } else {
        destination
    }
}
