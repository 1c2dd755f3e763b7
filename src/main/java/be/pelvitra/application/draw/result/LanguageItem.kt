/*
 * Wraps a Language as a recycler row model with a bindable checked flag and a display name used
 * both for the row and for sorting.
 */
package be.pelvitra.application.draw.result

import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class LanguageItem(localizationService: LocalizationService, language: Language) : BaseObservableModel<Language>(localizationService, language), RecyclerItem,
    Comparable<LanguageItem> {

    private var isChecked: Boolean = false

    fun isChecked(): Boolean {
        return this.isChecked
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        notifyPropertyChanged(BR.checked)
    }

    fun isLanguageSelected(): Boolean {
        return getModel().isSelected;
    }

    /**
     * French and Dutch locales get fixed native names; any other language falls back to the stored
     * langName.
     */
    fun getDisplayName(): String {
        return when (getModel().locale.language) {
            "fr" -> "Français"
            "nl" -> "Nederlands"
            else -> getModel().langName
        }
    }

    override fun getViewType(): Int {
        return R.layout.row_language
    }

    override fun compareTo(other: LanguageItem): Int {
        // Plain String ordering, so English sorts before Français, which sorts before Nederlands,
        // and case counts.
        return getDisplayName().compareTo(other.getDisplayName())
    }
}
