/*
 * Retrofit POST endpoints for settings, notification flags, feedback and questions. Each returns
 * Call<Unit>, so the caller must execute or enqueue it and no response body is read; notification
 * flags go as a JSON object of name to boolean.
 */
package app.settings

import app.feedback.Feedback
import app.feedback.NotificationLang
import app.feedback.Question
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SettingsApi {
    @POST("lonalo/lottointhepocket/1.3.0/settings")
    fun saveSettings(@Body setting: NotificationLang): Call<Unit>

    @POST("lonalo/lottointhepocket/1.3.0/notifications")
    fun saveNotifications(@Body notifications: Map<String, Boolean>): Call<Unit>

    @POST("lonalo/issuesfeedback/1.0.0/feedback")
    fun sendFeedback(@Body question: Feedback): Call<Unit>

    @POST("lonalo/issuesfeedback/1.0.0/questions")
    fun sendQuestions(@Body question: Question): Call<Unit>
}
