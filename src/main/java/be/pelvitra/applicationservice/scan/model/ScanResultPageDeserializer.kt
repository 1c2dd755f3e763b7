/*
 * Builds the scan result page from a CMS item. The scan_games list goes through
 * ScanGameDeserializer, while the shop, contact, office and phone strings come from the item's own
 * elements. The modular content is taken from the whole response first and handed to
 * ScanGameDeserializer for its linked entries. Inside it, one GameDeserializer instance is reused
 * for the game, the spotlight toaster and the cannot-register toaster of every scanned game.
 */
package be.pelvitra.applicationservice.scan.model

import be.pelvitra.applicationservice.base.deserializer.AbstractCMSDeserializer
import be.pelvitra.applicationservice.base.deserializer.GameDeserializer

import com.google.gson.JsonObject

class ScanResultPageDeserializer : AbstractCMSDeserializer<ScanResultPageModel>() {

    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): ScanResultPageModel {
        val modularContentJson = getModularContent(json)
        return ScanResultPageModel(
            results = deserializeList(json,"scan_games",ScanGameDeserializer(modularContentJson)),
            findShopRedirectUrl = readString(itemElementsJson, "find_shop_redirect_url"),
            contactUsRedirectUrl = readString(itemElementsJson, "contact_us_redirect_url"),
            findRegionalOfficeRedirectUrl = readString(itemElementsJson, "find_regional_office_redirect_url"),
            callNumber = readString(itemElementsJson, "call_number")
        )
    }

    class ScanGameDeserializer(modularContentJson: JsonObject) :
         AbstractCMSDeserializer.ModularContentDeserializer<ScannedGame>(modularContentJson) {

        private val gameDeserializer = GameDeserializer()

        /**
         * canNotRegister is parsed with the game deserializer, so it has the same shape as the
         * other game fields.
         */
        override fun deserializeItem(key: String, json: JsonObject): ScannedGame = ScannedGame(
            game = deserializeFirst(json,"game", gameDeserializer),
            backgroundColor = readString(json,"background_color"),
            gameName = readString(json,"name"),
            drawResultRedirectUrl = readString(json, "results_redirect_url"),
            campaignStartDate = readDate(json, "lotto_surprise_start_date", false),
            campaignEndDate = readDate(json, "lotto_surprise_end_date", true),
            campaignGameInSpotlight = deserializeFirst(json, "lotto_surprise_toaster", gameDeserializer),
            canNotRegister = deserializeFirst(json, "lotto_surprise_toaster_cannot_register", gameDeserializer)
        )
    }

}
