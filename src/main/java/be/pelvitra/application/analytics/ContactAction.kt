/*
 * Shop contact actions, whose constant names end the tracked shop-details path.
 */
package be.pelvitra.application.analytics

enum class ContactAction {
    Phone,
    Email,
    Website,
    Route
}
