package app.localization

/**
 * Where the translation server is and the app id whose hash with the asset's app_id signs each
 * request (X-Authorization). The start command and tests point these at their local server.
 */
object LocalizationSettings {
    @JvmStatic
    var baseUrl: String = "https://localization.example/api/"

    @JvmStatic
    var appId: String = "YOUR_FLEX_APP_ID"
}
