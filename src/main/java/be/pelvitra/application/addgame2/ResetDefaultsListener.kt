/*
 * A single callback for when the reset row is clicked.
 */
package be.pelvitra.application.addgame2

interface ResetDefaultsListener {
    fun onResetClicked()
}
