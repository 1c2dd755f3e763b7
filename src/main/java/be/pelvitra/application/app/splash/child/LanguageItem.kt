/*
 * Wraps a Language as a recycler row that is sorted by a display name. French and Dutch get fixed
 * native names, and other languages use the model's langName.
 */
package be.pelvitra.application.app.splash.child

import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.result.Language
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.BaseObservableModel
import app.localization.LocalizationService

class LanguageItem(
    service: LocalizationService,
    model: Language
) : BaseObservableModel<Language>(service, model), RecyclerItem, Comparable<LanguageItem> {

    /**
     * Uses plain String.compareTo, which is case-sensitive, so "Français" sorts before
     * "Nederlands".
     */
    override fun compareTo(other: LanguageItem) = displayName.compareTo(other.displayName)

    val displayName: String
        get() = when(getModel().locale.language) {
            "fr" -> "Français"
            "nl" -> "Nederlands"
            else -> getModel().langName
        }

    /**
     * The row layout id also serves as the view type.
     */
    override fun getViewType(): Int = R.layout.row_first_language
}
