/*
 * Contract for loading the club's welcome page as a Resource stream.
 */
package app.welrador.discovery

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface DiscoveryRepository {
    fun fetchPage(language: String?): LiveData<Resource<DiscoveryPage>>
}
