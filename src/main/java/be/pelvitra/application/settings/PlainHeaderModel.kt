/*
 * Header text plus a flag for an additional view, which is false unless given.
 */
package be.pelvitra.application.settings

data class PlainHeaderModel(val text: String, val hasAdditionalView: Boolean = false)
