/*
 * Exposes each of the bubble's keys translated through the localization service. Empty keys stay
 * empty, so the layout can leave that text out.
 */
package be.pelvitra.application.app.customviews.i

import be.pelvitra.application.mvvm.BaseObservableModel
import app.localization.LocalizationService

/**
 * The translated texts of a showcase bubble (show_case_bubble_layout).
 */
class ShowcaseBubbleViewModel(
    localizationService: LocalizationService,
    model: ShowcaseBubbleModel
) : BaseObservableModel<ShowcaseBubbleModel>(localizationService, model) {

    val type get() = getModel().type

    val newText: String get() = translate(getModel().newTextKey)

    val title: String get() = translate(getModel().titleKey)

    val subtitle: String get() = translate(getModel().subtitleKey)

    val textBody: String get() = translate(getModel().textBodyKey)

    val blueButtonText: String get() = translate(getModel().blueButtonKey)

    val grayButtonText: String get() = translate(getModel().grayButtonKey)

    /**
     * An empty key skips the lookup and is returned unchanged.
     */
    private fun translate(key: String): String = if (key.isEmpty()) key else getLocalizedString(key)
}
