/*
 * Shop lookups: getPos wraps one shop in a Resource, while searchPos returns a plain list and
 * takes a non-null open flag.
 */
package app.shop.model

import androidx.lifecycle.LiveData
import be.pelvitra.service.base.model.Resource

interface PosRepository {

    fun getPos(id: Long): LiveData<Resource<Shop>>

    fun searchPos(name: String?,
                  topleft: String?,
                  bottomright: String?,
                  isOpen: Boolean): LiveData<List<Shop>>
}
