/*
 * Holds one day's localized name and its formatted opening-hours text.
 */
package be.pelvitra.application.permission.request

data class WorkDay(private val dayOfWeek: String, private val workTimeLabel: String) {

	fun getDayOfWeek(): String {
		return dayOfWeek
	}

	fun getWorkTimeLabel(): String {
		return workTimeLabel
	}
}
