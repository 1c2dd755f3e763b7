package be.pelvitra.application.ui.settings.overview

import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.analytics.AnalyticsHelper

class SettingsFooterRow(localizationService: LocalizationService) :
    BaseObservableModel<Unit>(localizationService), RecyclerItem {

    /**
     * Two localized lines joined by a newline. The first is formatted with the version text, the
     * second with AnalyticsHelper's device id.
     */
    val footerText: String
        get() = getFormattedString("Common.settings_version", "4.1.23 (378)") + "\n" +
            getFormattedString("Common.settings_device_id", AnalyticsHelper.deviceId)

    companion object {
        private val layoutId = R.layout.row_settings_footer
    }

    override val viewType: Int
        get() = layoutId
}
