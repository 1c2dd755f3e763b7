/*
 * Age buckets that toMessageTimePeriod assigns to a message, from newest to oldest.
 */
package be.pelvitra.application.messages

enum class MessagePeriod {
    TODAY, THIS_WEEK, OLDER
}
