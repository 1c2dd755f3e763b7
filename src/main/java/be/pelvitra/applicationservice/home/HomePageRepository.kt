/*
 * Supplies the home page for a language as observable loading results.
 */
package be.pelvitra.applicationservice.home

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface HomePageRepository {
    fun getHomePage(language: String?): LiveData<Resource<HomePageModel>>
}
