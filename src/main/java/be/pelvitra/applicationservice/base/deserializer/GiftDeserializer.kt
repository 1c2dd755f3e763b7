/*
 * Builds a WelraDorGift from the gift logo URL, the gift text and the expiration date, read with
 * the midnight flag set to true, passing all three by position in that order.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.welrador.contest.WelraDorGift
import com.google.gson.JsonObject

class GiftDeserializer : AbstractCMSDeserializer.ItemDeserializer<WelraDorGift>() {
   override fun deserializeItem(key: String, itemElementsJson: JsonObject): WelraDorGift {

      return WelraDorGift(
            readUrl(itemElementsJson, "gift_logo"),
            readString(itemElementsJson, "gift_text"),
            readDate(
                  itemElementsJson, "gift_expiration_date", true
            )
      )
   }
}
