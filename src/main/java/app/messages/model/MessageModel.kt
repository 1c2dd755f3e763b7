/*
 * Message as received from the API, with Gson keys mapped to camel-case properties, for example
 * media_url1 to mediaUrl1 and _dId to dId. Every field is nullable because any key may be absent
 * from the JSON, and seen is a var so it can be changed in place.
 */
package app.messages.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageModel constructor(
    @SerializedName("id") val id: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("seen") var seen: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("game") val game: String?,
    @SerializedName("media_url1") val mediaUrl1: String?,
    @SerializedName("media_url2") val mediaUrl2: String?,
    @SerializedName("url_ext") val urlExt: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("_dId") val dId: String?,
    @SerializedName("_mId") val mId: String?,
): Serializable
