package be.pelvitra.application.nearbyshops

import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.model.Shop
import be.pelvitra.application.shop.ShopHolderModel
import be.pelvitra.application.shop.ShopItemViewModel
import be.pelvitra.application.permission.receipt.ShopsListing
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.service.base.model.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

abstract class NearbyShopsViewModel(private val viewModelFactory: ViewModelFactory) : BaseViewModel() {

    private val shopItemsData = MutableLiveData<List<ShopItemViewModel>>()
    val shops: LiveData<List<ShopItemViewModel>>
        get() = shopItemsData
    val empty = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    var userLocation: LatLng? = null
        private set

    abstract fun isSearchMode(): Boolean

    fun updateUserLocation(latLng: LatLng) {
        userLocation = latLng
    }

    // Top-left is north latitude with west longitude, bottom-right is south latitude with east longitude
    fun getBoundsCoordinates(bounds: LatLngBounds?): CurrentCoordinates {
        // Side effect: marks loading as true whenever visible bounds are converted.
        loading.value = true
        // Null bounds give 0.0 for every corner. Example: SW (50.8, 4.3) and NE (50.9, 4.4) give
        // top-left (50.9, 4.3) and bottom-right (50.8, 4.4).
        val latNorthEast = bounds?.northeast?.latitude ?: 0.0
        val lngSouthWest = bounds?.southwest?.longitude ?: 0.0
        val shopTopLeft = LatLng(latNorthEast, lngSouthWest)

        val latSouthWest = bounds?.southwest?.latitude ?: 0.0
        val lngNorthEast = bounds?.northeast?.longitude ?: 0.0
        val shopBottomRight = LatLng(latSouthWest, lngNorthEast)

        Log.d("Lotto", "Coordinates = left($latNorthEast;$lngSouthWest) right ($latSouthWest;$lngNorthEast)")
        return CurrentCoordinates(shopTopLeft, shopBottomRight)
    }

    override fun restoreState(extras: Bundle?) {
        super.restoreState(extras)
        extras?.let { bundle ->
            if (bundle.containsKey("my_location_bundle_key")) {
                val myCurrentLocation =
                    bundle.getSerializable("my_location_bundle_key") as? CurrentLocation
                // If the stored value is not a CurrentLocation or has null parts, the location
                // becomes 0.0 on those axes rather than staying null.
                userLocation = LatLng(myCurrentLocation?.lat ?: 0.0, myCurrentLocation?.lng ?: 0.0)
            }
            // The listing is removed after use, so a later restore with the same bundle does not
            // publish it again. A null list counts as empty.
            if (bundle.containsKey("shops_listing_key")) {
                val shopsListing = bundle.getSerializable("shops_listing_key") as? ShopsListing
                val list = shopsListing?.list
                publishShops(list)
                empty.value = list?.isEmpty() ?: true
                loading.value = false
                bundle.remove("shops_listing_key")
            }
        }
    }

    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)
        setState(Status.SUCCESS)
    }

    /**
     * A null list publishes an empty item list.
     */
    fun publishShops(list: List<Shop>?) {
        val shopItems = buildShopItems(list)
        loading.value = false
        shopItemsData.value = shopItems
    }

    private fun buildShopItems(list: List<Shop>?): List<ShopItemViewModel> {
        val shopWithDistanceList = mutableListOf<ShopOrdered>()
        val shopItemViewModelList = mutableListOf<ShopItemViewModel>()

        // Shops missing address coordinates get distance 0 and so sort first.
        list?.forEach { shop ->
            val lat = shop.address?.latitude
            val lng = shop.address?.longitude
            shopWithDistanceList.add(ShopOrdered(shop, distanceKm(userLocation, lat, lng)))
        }
        // Without a user location every distance is 0, so the incoming order is kept.
        sortByDistance(shopWithDistanceList)

        shopWithDistanceList.forEachIndexed { index, shopWithDistance ->
            shopItemViewModelList.add(createItem(shopWithDistance.shop, index, list!!.size, shopWithDistance.distance))
        }

        return shopItemViewModelList
    }

    private fun sortByDistance(shopWithDistanceList: MutableList<ShopOrdered>) {
        userLocation?.let {
            shopWithDistanceList.sortWith(ShopDistanceComparator)
        }
    }

    private fun distanceKm(latLng: LatLng?, lat: Double?, lng: Double?): Float {
        var distance = 0f
        if (lat != null && lng != null && latLng != null) {
            val locationA = Location("")
            locationA.longitude = latLng.longitude
            locationA.latitude = latLng.latitude

            val locationB = Location("")
            locationB.latitude = lat
            locationB.longitude = lng

            // distanceTo returns metres; 2500 m becomes 2.5 km.
            distance = (locationA.distanceTo(locationB)) / 1000.0f
        }
        return distance
    }

    private fun createItem(shop: Shop?, index: Int, total: Int, distance: Float): ShopItemViewModel {
        val model = ShopHolderModel(distance, userLocation?.latitude, userLocation?.longitude, shop)
        if (isSearchMode()) {
            model.hasMatchParentWidth = false
            model.mapsVariant = true
            model.hasStartMargin = true
            // In search mode only the last item gets an end margin.
            model.hasEndMargin = (index == total - 1)
        } else {
            model.hasMatchParentWidth = true
            model.mapsVariant = false
            model.hasStartMargin = false
            model.hasEndMargin = false
        }
        return viewModelFactory.provideShop(model)
    }
}
