/*
 * Holds the language string that Gson nests under extraParams in Feedback.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackExtraParams(
    @SerializedName("language") val language: String
)
