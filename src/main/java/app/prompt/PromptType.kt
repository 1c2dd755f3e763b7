/*
 * Kinds of prompt: next tip, login and notifications.
 */
package app.prompt

enum class PromptType {
    NEXT_TIP,
    LOGIN,
    NOTIFICATIONS
}
