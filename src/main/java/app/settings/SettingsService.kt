/*
 * Contract for persisting user settings, notification flags, questions and feedback.
 */
package app.settings

import app.feedback.Question
import java.util.Locale

interface SettingsService {
    fun saveAllSettings(deviceId: String, locale: Locale, cardNumber: String, notifications: Map<String, Boolean>)
    /**
     * oldLocale is the language being left, so topic subscriptions tied to it can be removed
     * before the new ones are added.
     */
    fun changeLanguageSettings(deviceId: String, locale: Locale, cardNumber: String, oldLocale: Locale)
    fun saveSettings(deviceId: String, locale: Locale, cardNumber: String)
    fun saveNotifications(notifications: Map<String, Boolean>, locale: Locale)
    fun getNotifications(): Map<String, Boolean>
    fun sendQuestion(question: Question)
    fun sendFeedback(body: String?, email: String?, emotion: Int, language: String)
}
