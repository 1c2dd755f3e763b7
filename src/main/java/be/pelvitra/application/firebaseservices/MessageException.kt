/*
 * Exception type recorded when a push payload cannot be turned into a notification.
 */
package be.pelvitra.application.firebaseservices

internal class MessageException(message: String) : RuntimeException(message)
