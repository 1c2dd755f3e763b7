/*
 * Extends the holder's row click contract with a row callback that takes no arguments and a
 * callback that receives the clicked Setting.
 */
package be.pelvitra.application.ui.settings.overview

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.settings.Setting

interface SettingRowClickListener : BindingViewHolder.RowClickListener {
    fun onSettingRowClicked()
    fun onSettingClicked(setting: Setting)
}
