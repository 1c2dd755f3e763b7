package be.pelvitra.application.app.customviews.i

import app.prompt.PromptType

/**
 * Told when a showcase bubble is dismissed or one of its buttons is pressed.
 */
interface ShowcaseBubbleListener {
    fun onShowcaseDismiss()
    fun onShowcaseClick(type: PromptType)
}
