package app.settings2

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.z.f
import retrofit2.z.t

interface SettingsApi {

    /**
     * Settings are fetched per language, passed as a query parameter.
     */
    @f("items/settings_item_4_1_16")
    fun fetchSettings(@t("language") language: String): LiveData<ApiResponse<SettingsModel>>
}
