package be.pelvitra.applicationservice.home

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.z.f_2
import retrofit2.z.t

interface HomePageApi {
    /**
     * Single fixed item path; the language argument is sent unchanged.
     */
    @f_2("items/home_page_4_1_16")
    fun getHomePage(@t("language") language: String): LiveData<ApiResponse<HomePageModel>>
}
