/*
 * Serializable pairing of a text name with its content.
 */
package app.settings2

import java.io.Serializable

data class RichText(val name: String, val content: String) : Serializable
