/*
 * Gson model for a question whose fields may all be null; topicName is written and read under the
 * JSON key "title", not under its property name.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("title") val topicName: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("language") val language: String?
)
