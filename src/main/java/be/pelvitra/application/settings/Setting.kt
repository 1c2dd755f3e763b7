/*
 * One settings row: a key that SettingsFragment matches to pick a destination, a display name, and
 * a mutable first-element flag.
 */
package be.pelvitra.application.settings

data class Setting(val key: String, val name: String, var isFirstElement: Boolean)
