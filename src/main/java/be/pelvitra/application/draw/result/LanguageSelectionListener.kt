/*
 * Row-click callback that hands the tapped row's Language to the screen.
 */
package be.pelvitra.application.draw.result

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface LanguageSelectionListener : BindingViewHolder.RowClickListener {
    fun onLanguageSelected(language: Language)
}
