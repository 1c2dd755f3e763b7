/*
 * Wraps a WorkDay as an observable recycler row whose view type is the work-day row layout. Both
 * of its properties read through to the wrapped model on each access.
 */
package be.pelvitra.application.permission.request

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class WorkDayItem(
	localizationService: LocalizationService,
	workDay: WorkDay
) : BaseObservableModel<WorkDay>(
	localizationService,
	workDay
), RecyclerItem {

	val dayOfWeek: String get() = getModel().getDayOfWeek()

	val workTimeLabel: String get() = getModel().getWorkTimeLabel()

	override fun getViewType(): Int {
		return R.layout.row_work_day
	}
}
