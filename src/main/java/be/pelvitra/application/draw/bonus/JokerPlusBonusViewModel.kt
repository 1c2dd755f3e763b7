/*
 * Wraps a ZodiacSign as a recycler row that shows its localized name through the base model's
 * string lookup and uses the Joker Plus bonus layout.
 */
package be.pelvitra.application.draw.bonus

import be.appsolution.pelvitra.R

import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.BaseObservableModel

import app.localization.LocalizationService

class JokerPlusBonusViewModel(
    localizationService: LocalizationService,
    bonusType: ZodiacSign,
) : BaseObservableModel<ZodiacSign>(localizationService, bonusType), RecyclerItem {

    fun getBonusName(): String = getLocalizedString(getModel().nameKey)

    override fun getViewType(): Int =
            R.layout.item_draw_joker_plus_bonus
}
