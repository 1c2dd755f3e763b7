package app.localization

/**
 * Where the translation server is, and the app secret that, hashed after the asset's app_id,
 * signs each request (X-Authorization). The start command and tests point these at their server.
 */
object LocalizationSettings {
    const val BASE_URL = "pelvitra.translations.url"
    const val SECRET = "pelvitra.translations.secret"

    @JvmStatic
    var baseUrl: String = System.getProperty(BASE_URL, "https://localization.example/api/")

    @JvmStatic
    var secret: String = System.getProperty(SECRET, "YOUR_FLEX_APP_ID")
}
