/*
 * Builds a ShopPageModel that holds at most one spotlight game, taken from the
 * "shopdetailsgameinspotlight" list of the full response through GameDeserializer.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.shop.model.ShopPageModel
import com.google.gson.JsonObject

class ShopModelDeserializer : AbstractCMSDeserializer<ShopPageModel>() {

   private val gameDeserializer = GameDeserializer()
   override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): ShopPageModel {
      // This local json shadows the outer parameter; T is inferred from the deserializer, here
      // Game.
      fun <T> readFirstItem(json: JsonObject, s: String, deserializer: AbstractCMSDeserializer.ItemDeserializer<out T>): T? {
         // Only the first spotlight game is kept; an empty list leaves the page without one.
         val gameInSpotlight: T? =
            deserializeList(json, s, deserializer).firstOrNull()
         return gameInSpotlight
      }

      return ShopPageModel(
         readFirstItem(
            json,
            "shopdetailsgameinspotlight",
            gameDeserializer
         )
      )
   }

}
