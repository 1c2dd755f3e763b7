/*
 * Gson data model for a feedback submission: an integer emotion, an optional body and email, and
 * nested language parameters.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("emotion") val emotion: Int,
    @SerializedName("body") val body: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("extraParams") val extraParams: FeedbackExtraParams
)
