/*
 * Keeps camera and search-button state for the nearby-shops map on top of NearbyShopsViewModel.
 * cameraPosition stays null until updateCameraPosition or centerOnViewport stores one, and callers
 * meanwhile get a fixed default target at zoom 14. showSearchBtn starts false. It turns true only
 * when updateSearchButton reports a loaded list while cameraMoved is false, and setting
 * cameraMoved to true hides it again. setLocale fills searchAreaTitle.
 */
package be.pelvitra.application.shops.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.nearbyshops.NearbyShopsViewModel
import be.pelvitra.application.nearbyshops.NearbyShopsFragment.PermissionStatus
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale
import javax.inject.Inject

class MapViewModel @Inject constructor(viewModelFactory: ViewModelFactory) : NearbyShopsViewModel(viewModelFactory) {
    var center: LatLng? = null
    var cameraPosition: CameraPosition? = null
    var markerCount: Int? = null
    var isCameraMoving = false
    var isSearchAreaEnabled = false
    var isZoomChanged = false
    var isLocationEnabled = true
    /**
     * Setting true hides a visible search button. Setting false never shows it; that waits for
     * updateSearchButton(true).
     */
    var cameraMoved = false
        set(value) {
            field = value
            val isSearchBtnShown: Boolean = showSearchBtn.value ?: false
            if (value && isSearchBtnShown) {
                updateSearchButton(false)
            }
        }

    var cameraState : PermissionStatus = PermissionStatus.NO_STATE

    override val isSearchMode: Boolean = true

    val showSearchBtn = MutableLiveData<Boolean>()
    private val _searchAreaVisibility = MutableLiveData(true)
    val searchAreaVisibility: LiveData<Boolean> get() = _searchAreaVisibility
    private val _searchAreaTitle = MutableLiveData<String>()
    val searchAreaTitle: LiveData<String> get() = _searchAreaTitle

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below showSearchBtn,
     * which it writes to.
     */
    init {
        updateSearchButton(false)
    }

    private fun getDefaultLocation() : LatLng {
        return LatLng(50.841763858645024, 4.369680918753147)
    }

    private fun createDefaultCameraPosition() =
            CameraPosition.Builder().target(getDefaultLocation()).zoom(14f).build()

    fun getCameraPositionOrDefault(): CameraPosition = cameraPosition ?: createDefaultCameraPosition()

    /**
     * Returns true when either position is null. Only targets are compared, not zoom. For example,
     * an old latitude of 50.0 and a new one of 50.00005 differ by 0.00005, which is within the
     * 0.0001 tolerance, so with a similar longitude the result is false.
     */
    fun isCameraPositionChanged(position: CameraPosition?): Boolean {
        val current = cameraPosition
        var changed = true
        if (position != null && current != null) {
            // A coordinate counts as changed when it differs by more than 0.0001 degrees
            val isDifferent = { oldValue: Double, newValue: Double -> Math.abs(oldValue - newValue) > 0.0001 }
            val oldLatitude = current.target.latitude
            val oldLongitude = current.target.longitude
            val newLatitude = position.target.latitude
            val newLongitude = position.target.longitude
            if (!isDifferent(oldLatitude, newLatitude) && !isDifferent(oldLongitude, newLongitude)) {
                changed = false
            }
        }
        return changed
    }

    /**
     * The builder starts from the stored or default position and keeps its other camera settings.
     * Zoom falls back to 14 when it is not given, so callers that omit it reset the zoom.
     */
    fun updateCameraPosition(target: LatLng, zoom: Float = 14f) {
        cameraPosition = CameraPosition.Builder(getCameraPositionOrDefault()).target(target).zoom(zoom).build()
    }

    /**
     * Moves the target to the bounds' center at zoom 14. The size of the bounds does not affect
     * the zoom.
     */
    fun centerOnViewport(viewPort: LatLngBounds) {
        updateCameraPosition(viewPort.center)
    }

    fun updateSearchButton(isListLoaded:Boolean) {
        if (isListLoaded) {
            showSearchBtn.value = !cameraMoved
        } else {
            showSearchBtn.value = false
        }
    }

    fun setSearchAreaVisibility(isListLoaded:Boolean) {
        _searchAreaVisibility.value = isListLoaded
    }

    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)
        _searchAreaTitle.value = getString("Common.search_this_area_button_title")
    }

    override fun onRefresh() {

    }
}
