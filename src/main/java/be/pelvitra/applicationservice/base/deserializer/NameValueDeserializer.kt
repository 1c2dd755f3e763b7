/*
 * Builds RichText from the top-level "name" and "value" primitives of the given object and ignores
 * the key; a missing field fails on asString.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.settings2.RichText
import com.google.gson.JsonObject

class NameValueDeserializer : AbstractCMSDeserializer.ItemDeserializer<RichText>() {
   override fun deserializeItem(key: String, json: JsonObject): RichText {
      val name = json.getAsJsonPrimitive("name").asString
      val value = json.getAsJsonPrimitive("value").asString
      return RichText(name, value)
   }
}
