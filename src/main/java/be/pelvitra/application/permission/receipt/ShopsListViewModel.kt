package be.pelvitra.application.permission.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.shop.model.PosRepository
import app.shop.model.Shop
import app.prefs.PreferenceStore
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.nearbyshops.ShopBounds
import be.pelvitra.service.base.model.Status
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import javax.inject.Inject

class ShopsListViewModel @Inject constructor(private val sharedPrefs: PreferenceStore,
                                             private var posService: PosRepository) : BaseViewModel() {
    var listing: ShopsListing? = null
    private val _openLabel = MutableLiveData<String>()
    val openLabel: LiveData<String> get() = _openLabel
    private val _searchPlaceholder = MutableLiveData<String>()
    val searchPlaceholder: LiveData<String> get() = _searchPlaceholder

    var resultsVisible = false
    var isLoadingPending = false
    val loading = MutableLiveData<Boolean>()
    var listTabTitle = ""
        private set
    var mapTabTitle = ""
        private set

    val searchText = MutableLiveData<String>()
    private val request = MutableLiveData<ShopsRequest>()
    /**
     * Each new request value starts a fresh searchPos call and drops the previous source, so only
     * the latest request's results reach observers.
     */
    val shops: LiveData<List<Shop>> = Transformations.switchMap(request) {
        posService.searchPos(it?.searchWord, it?.leftCoordinates, it?.rightCoordinates, it.isOpen) }
    private var isOpen: Boolean = false

    private fun resetFlags() {
        resultsVisible = false
        isLoadingPending = false
    }

    private fun refreshLabels() {
        _openLabel.value = localizeString("Common.now_open")
        _searchPlaceholder.value = localizeString("Common.pos_search_placeholder")
        listTabTitle = localizeString("Common.list_tab")
        mapTabTitle = localizeString("Common.map_tab")
    }

    private fun formatCoordinate(latLng: LatLng?): String {
        // Locale.ENGLISH keeps a dot as the decimal separator on every device; e.g. (50.5, 4.25)
        // gives "50.5000000000000000;4.2500000000000000".
        val formatStr = "%.16f;%.16f"
        return String.format(Locale.ENGLISH, formatStr, latLng?.latitude, latLng?.longitude)
    }

    fun markPermissionsAsked() {
        sharedPrefs.putBoolean("permissionsAsked", true)
    }

    fun hasPermissionsAsked(): Boolean {
        return sharedPrefs.getBoolean("permissionsAsked")
    }

    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)
        setState(Status.SUCCESS)
        refreshLabels()
    }

    override fun onRefresh() {
        // Re-emits the current request so that the search runs again
        if (request.value != null) {
            isLoadingPending = false
            resultsVisible = false
            // Setting the same object still notifies observers, so the switchMap searches again.
            request.value = request.value
        }
    }

    fun updateCoordinates(coordinates: ShopBounds) {
        resetFlags()
        val topLeft = formatCoordinate(coordinates.topLeft)
        val bottomRight = formatCoordinate(coordinates.bottomRight)

        // The search text and open filter are read only when the first request is built. Later
        // calls change only the corners.
        if (request.value == null) {
            request.value = ShopsRequest(searchText.value, topLeft, bottomRight, isOpen)
        } else {
            request.value = request.value?.copy(leftCoordinates = topLeft, rightCoordinates = bottomRight)
        }
    }

    fun setIsOpen(value: Boolean) {
        this.isOpen = value
        resetFlags()
        // With no request yet, the flag is only stored and then picked up when the first request
        // is built.
        if (request.value != null) {
            request.value = request.value?.copy(isOpen = value)
        }
    }

    fun setSearchText(text: String) {
        searchText.value = text
    }

    private val shopCount: LiveData<Int> = Transformations.map(shops) {
        // A null result counts as zero shops.
        it?.size ?: 0
    }
    /**
     * The localized pattern must take one integer argument, e.g. "%d points of sale".
     */
    private fun formatStores(numberOfPos: Int) =
            String.format(localizeString("Common.points_of_sale"), numberOfPos)

    val storesLabel: LiveData<String> = Transformations.map(shopCount, ::formatStores)
}
