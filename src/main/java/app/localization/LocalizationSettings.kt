package app.localization

/**
 * Where the translation server is, and the app secret that, hashed after the asset's app_id,
 * signs each request (X-Authorization). The start command and tests point these at their server.
 */
object LocalizationSettings {
    @JvmStatic
    var baseUrl: String = "https://localization.example/api/"

    @JvmStatic
    var secret: String = "YOUR_FLEX_APP_ID"
}
