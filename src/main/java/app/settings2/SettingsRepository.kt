/*
 * Contract for loading settings for an optional language as observable resource state.
 */
package app.settings2

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface SettingsRepository {

    fun loadSettings(language: String?): LiveData<Resource<SettingsModel>>
}
