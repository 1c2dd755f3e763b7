/*
 * Click callbacks for results rows, covering a draw number, a date, a title and the statistics
 * action.
 */
package be.pelvitra.application.results2

import be.pelvitra.application.mvvm.recycler.BindingViewHolder.RowClickListener
import java.util.Date

interface ResultClickListener : RowClickListener {
  fun onDrawClick(drawNumber: String?)
  fun onDateClick(date: Date?)
  fun onTitleClick(title: String?)
  fun onStatisticsClick()
}
