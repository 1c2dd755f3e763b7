/*
 * Callback taking a boolean selection state; ExperienceView hands it to its binding.
 */
package be.pelvitra.application.app.customviews.experience

interface ExperienceListener {

    fun onSelectionChanged(selected: Boolean)

}
