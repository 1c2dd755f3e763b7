/*
 * Exposes an Experience's resource, selection flag and localized text to data binding. Each getter
 * reads getModel() at call time, so nothing is cached here.
 */
package be.pelvitra.application.app.customviews.experience

import be.pelvitra.application.mvvm.BaseObservableModel
import app.localization.LocalizationService

class ExperienceViewModel(localizationService: LocalizationService, experience: Experience)
    : BaseObservableModel<Experience>(localizationService, experience) {

    val resource: Int
        get() = getModel().resource

    val selected: Boolean
        get() = getModel().selected

    val localizedText: String
        get() = getLocalizedString(getModel().text)

    companion object
}
