/*
 * Builds the SettingsModel from the whole CMS response and its item elements. The game list comes
 * from the response through GameDeserializer. Each text section is an object under the elements
 * that NameValueDeserializer turns into RichText. The FAQ URL is a plain string.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.settings2.SettingsModel
import com.google.gson.JsonObject

class SettingsModelDeserializer : AbstractCMSDeserializer<SettingsModel>() {

    private val gameDeserializer = GameDeserializer()
    private val nameValueDeserializer = NameValueDeserializer()

    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): SettingsModel {
        // Read from the full json rather than itemElementsJson, because deserializeList takes the
        // response that holds the linked items.
        val games = deserializeList(json, "games", gameDeserializer)

        val termsOfUse = readSetting(itemElementsJson, "terms_of_use")
        val gameAddiction = readSetting(itemElementsJson, "game_addiction")
        val copyrights = readSetting(itemElementsJson, "copyrights")
        val privacy = readSetting(itemElementsJson, "privacy")
        val accountability = readSetting(itemElementsJson, "accountability")
        val publisher = readSetting(itemElementsJson, "publisher")
        val whatsNew = readSetting(itemElementsJson, "whats_new")

        val faqUrl = readString(itemElementsJson, "faq_url")

        // The map keys repeat the CMS keys, so callers look up a section under the same name the
        // CMS uses.
        return SettingsModel(
            mapOf(
                Pair("terms_of_use", termsOfUse),
                Pair("game_addiction", gameAddiction),
                Pair("copyrights", copyrights),
                Pair("privacy", privacy),
                Pair("accountability", accountability),
                Pair("publisher", publisher),
                Pair("whats_new", whatsNew)
            ),
            faqUrl = faqUrl,
            drawGames = games
        )
    }


    /**
     * An absent section gives a null map entry rather than dropping the key. The section object is
     * passed directly, so its own "name" and "value" fields are read, and the empty key is ignored
     * by NameValueDeserializer.
     */
    private fun readSetting(json: JsonObject, s: String) = json.getAsJsonObject(s)?.let { nameValueDeserializer.deserializeItem("", it) }

}
