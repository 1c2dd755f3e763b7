package be.pelvitra.applicationservice.base.deserializer

import app.shop.model.ShopPageModel
import com.google.gson.JsonObject

class ShopModelDeserializer : AbstractCMSDeserializer<ShopPageModel>() {

   private val gameDeserializer = GameDeserializer()
   override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): ShopPageModel {
      fun <T> readFirstItem(json: JsonObject, s: String, deserializer: AbstractCMSDeserializer.ItemDeserializer<out T>): T {
         // Only the first spotlight game is kept. first() throws NoSuchElementException when the
         // list is empty.
         val gameInSpotlight: T =
            deserializeList(json, s, deserializer).first()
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
