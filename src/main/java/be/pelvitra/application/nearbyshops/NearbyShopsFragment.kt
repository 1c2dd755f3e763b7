/*
 * Base screen for a nearby shops list: subclasses supply map, location and permission handling,
 * while this class owns the list adapter and reacts to taps on shop items. Shop lists arrive
 * through showShops and go to the view model. The view model's shops LiveData is observed here and
 * pushed into the adapter. The adapter exists only between layout inflation and view destruction,
 * so every adapter use must tolerate null.
 */
package be.pelvitra.application.nearbyshops

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.observe
import app.shop.model.Shop
import be.pelvitra.application.permission.request.SingleShopFragment
import be.pelvitra.application.shop.ShopItemListener
import be.pelvitra.application.shop.ShopItemViewModel
import be.pelvitra.application.shop.ShopListAdapter
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.base.fragment.BaseFragment
import com.google.android.gms.maps.model.LatLngBounds

abstract class NearbyShopsFragment<DB : ViewDataBinding, VM : NearbyShopsViewModel> : BaseFragment<DB, VM>(), ShopItemListener {

    enum class PermissionStatus {
        NO_STATE,
        GRANTED,
        DENIED,
        DO_NOT_ASK
    }

    /**
     * Created in onLayoutInflated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    protected var adapter: ShopListAdapter? = null
        private set
    var listener: NearbyShopsListener? = null

    open fun onMapReady() {

    }

    open fun onShopsLoading() {

    }

    abstract fun onPermissionBlocked(showDialog: Boolean)

    abstract fun onLocationUpdated(location: Location?)

    abstract fun onBoundsChanged(bounds: LatLngBounds)

    open fun onRefresh() {

    }

    /**
     * The base version ignores centering, refresh and bounds, and only clears loading and
     * publishes the list; overrides can use the other arguments.
     */
    open fun showShops(list: List<Shop>?, centered: Boolean, refreshed: Boolean, bounds: LatLngBounds?) {
        setLoading(false)
        viewModel.publishShops(list)
    }

    open fun onPermissionStatusChanged(permissionStatus: PermissionStatus) {

    }

    /**
     * The onShopsLoading hook fires only when loading turns on, not when it is cleared.
     */
    fun setLoading(loading: Boolean) {
        viewModel.loading.value = loading
        if (loading)
            onShopsLoading()
    }

    /**
     * Does nothing if the view, and with it the adapter, is already gone.
     */
    protected open fun updateAdapter(shopViewModels: List<ShopItemViewModel>) {
        adapter?.submitItems(shopViewModels)
    }

    /**
     * Builds the arguments that the single shop screen restores, then notifies the host that a
     * search started before navigating.
     */
    override fun onShopSelected(shop: Shop) {
        listener?.onSearchStarted()
        val extras = Bundle()
        // A shop without a position id is sent as id 0.
        extras.putLong("shop_id_bundle_key", shop.posId ?: 0)
        // The user location is added only once it is known, so the next screen's restoreState can
        // skip the key.
        viewModel.userLocation?.let { latLng ->
            extras.putSerializable("my_location_bundle_key", CurrentLocation(latLng.latitude, latLng.longitude))
        }
        extras.putSerializable("shop_bundle_key", shop)
        navigateToFragment(SingleShopFragment::class.java, extras)
    }

    override fun onPhoneSelected(phone: String) {
        RedirectManager.dialPhone(phone, binding.root.context)
    }

    /**
     * Opens route directions only when both destination values exist; if either is null it falls
     * back to showing the plain map position.
     */
    override fun onCoordinatesChanged(lat: Double?, lng: Double?, directionsLat: Double?, directionsLng: Double?) {
        if (directionsLat != null && directionsLng != null)
            RedirectManager.openDirections(lat, lng, binding.root.context, directionsLat, directionsLng)
        else
            RedirectManager.openMaps(lat, lng, binding.root.context)
    }

    /**
     * Each new list from the view model replaces the adapter contents, and this observation is
     * tied to the view lifecycle.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.shops.observe(viewLifecycleOwner) { shopViewModels ->
            updateAdapter(shopViewModels)
        }
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {

    }

    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)
        // The adapter is created per view and listens on this fragment for shop, phone and
        // coordinate taps.
        adapter = ShopListAdapter()
        adapter?.setListener(this)
    }

    override fun onDestroyView() {
        // Drops the adapter before the base teardown so it does not outlive the destroyed view.
        adapter = null
        super.onDestroyView()
    }
}
