/*
 * Adapts a Setting to a list row. The title and checked state come from the Setting, while enabled
 * is row state whose setter notifies bindings through property id 114.
 */
package be.pelvitra.application.ui.settings.overview

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.settings.Setting

class SettingRow(localizationService: LocalizationService, setting: Setting) :
    BaseObservableModel<Setting>(localizationService, setting),
    RecyclerItem {

    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }

    val title: String
        get() = getModel().name

    /**
     * Mirrors the Setting's isFirstElement value rather than a separate checked flag.
     */
    val isChecked: Boolean
        get() = getModel().isFirstElement

    override fun getViewType(): Int = layoutId

    companion object {
        private val layoutId = R.layout.row_setting
    }
}
