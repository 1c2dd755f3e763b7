/*
 * Builds a DiscoveryAdvantage from an item's elements: the plain "advantage_text" field first,
 * then the asset URL of "advantage_logo".
 */
package be.pelvitra.applicationservice.base.deserializer

import app.welrador.discovery.DiscoveryAdvantage
import com.google.gson.JsonObject

class AdvantageDeserializer : AbstractCMSDeserializer.ItemDeserializer<DiscoveryAdvantage>() {
      override fun deserializeItem(key: String, itemElementsJson: JsonObject): DiscoveryAdvantage {
         return DiscoveryAdvantage(
               readString(itemElementsJson, "advantage_text"),
               readUrl(itemElementsJson, "advantage_logo")
         )
      }
   }
