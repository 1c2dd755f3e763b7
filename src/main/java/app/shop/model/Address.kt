/*
 * JSON model for a postal address. Gson maps each capitalized key to a nullable field, so absent
 * keys stay null, and Serializable allows Java serialization.
 */
package app.shop.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(@SerializedName("Street") var street: String?,
                   @SerializedName("StreetNumber") var streetNumber: String?,
                   @SerializedName("PostalCode") var postalCode: String?,
                   @SerializedName("City") var city: String?,
                   @SerializedName("Latitude") var latitude: Double?,
                   @SerializedName("Longitude") var longitude: Double?): Serializable
