package be.pelvitra.application.app.customviews.i

/**
 * Told when a showcase overlay appears and when it goes away.
 */
interface ShowcaseDualListener {
    fun onShowcaseStart()
    fun onShowcaseEnd()
}
