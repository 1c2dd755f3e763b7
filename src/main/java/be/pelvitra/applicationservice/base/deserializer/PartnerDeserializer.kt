/*
 * Maps a partner item to WelraDorAdvantage, passing by position the logo URL and then four plain
 * strings: partner name, advantage text, how-to-claim text and advantage URL.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.welrador.contest.WelraDorAdvantage
import com.google.gson.JsonObject

class PartnerDeserializer : AbstractCMSDeserializer.ItemDeserializer<WelraDorAdvantage>() {
   override fun deserializeItem(key: String, itemElementsJson: JsonObject): WelraDorAdvantage {
      return WelraDorAdvantage(
            readUrl(itemElementsJson, "logo"),
            readString(itemElementsJson, "partner_name"),
            readString(itemElementsJson, "advantage_text"),
            readString(itemElementsJson, "how_to_claim_text"),
            readString(itemElementsJson, "advantage_url")
      )

   }
}
