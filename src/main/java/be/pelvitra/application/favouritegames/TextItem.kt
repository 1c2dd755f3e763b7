/*
 * List item carrying only a text, with span size 2.
 */
package be.pelvitra.application.favouritegames

class TextItem(val text: String, viewType: Int, fullWidth: Boolean) : ListItem(viewType, fullWidth, 2) {
}
