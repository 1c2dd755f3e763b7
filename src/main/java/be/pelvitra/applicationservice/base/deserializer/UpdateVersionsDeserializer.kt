/*
 * Reads the Android minimum supported and latest released version numbers from the item elements
 * and passes them to UpdateModel by position in that order; the full response is not used.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.session.UpdateModel
import com.google.gson.JsonObject

class UpdateVersionsDeserializer : AbstractCMSDeserializer<UpdateModel>() {

      override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): UpdateModel {
         val minimumSupportedVersion = readInt(itemElementsJson, "android_minimum_version")
         val latestReleasedVersion = readInt(itemElementsJson, "android_latest_version")

         return UpdateModel(minimumSupportedVersion, latestReleasedVersion)
      }
}
