/*
 * Supplies the supported and latest app versions as observable Resource.
 */
package app.session

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface UpdateRepository {
    fun getVersions(): LiveData<Resource<UpdateModel>>
}
