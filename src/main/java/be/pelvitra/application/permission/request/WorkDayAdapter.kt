package be.pelvitra.application.permission.request

import android.view.ViewGroup
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder

class WorkDayAdapter : BindingRecyclerAdapter<WorkDayItem, BindingViewHolder<WorkDayItem>>() {
	/**
	 * viewType is the layout resource id from WorkDayItem.getViewType, inflated as is.
	 */
	override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<WorkDayItem> {
		// 132 is the data binding variable id of the row item.
		return BindingViewHolder(inflateBinding(parent, viewType), 132)
	}
}
