/*
 * Base for list rows: view type, full-width flag and grid span size.
 */
package be.pelvitra.application.favouritegames

abstract class ListItem(val viewType: Int, val fullWidth: Boolean, val spanSize: Int)
