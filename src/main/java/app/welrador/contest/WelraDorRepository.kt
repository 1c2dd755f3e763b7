/*
 * Contract for loading the members' contest page as a Resource stream.
 */
package app.welrador.contest

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface WelraDorRepository {
    fun fetchPage(language: String?): LiveData<Resource<WelraDorContest>>
}
