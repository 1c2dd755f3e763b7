/*
 * Shows shops as pins on a Google map hosted in a MapView, next to a snapping list of shop cards,
 * and keeps the two in step. Shop lists arriving through showShops rebuild the stored
 * MarkerOptions, which feed every redraw, because selecting or resetting a pin clears the map and
 * re-adds all of them. Tapping a pin scrolls the list to that shop when the adapter holds it, and
 * a list that settles on a card selects its pin and moves the camera; markerSelected stops a
 * tap-driven scroll from feeding back. Camera idle events either run a deferred area search, hide
 * the search button, or offer it after a user pan, with hasLocation and pendingSearch acting as
 * one-shot flags set before programmatic moves. The fragment forwards its lifecycle callbacks to
 * the MapView, and map stays null until getMapAsync delivers it.
 */
package be.pelvitra.application.shops.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.binding.MapBinding as FragmentShopsMapBinding
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.shop.ShopItemViewModel
import be.pelvitra.application.nearbyshops.NearbyShopsFragment
import be.pelvitra.application.nearbyshops.NearbyShopsFragment.PermissionStatus
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.util.SystemSettings
import be.pelvitra.application.analytics.AnalyticsHelper
import app.shop.model.Shop
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class ShopsMapFragment : NearbyShopsFragment<FragmentShopsMapBinding, MapViewModel>(),
        OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    /**
     * Every marker the map should show, kept because map.clear() removes all drawn markers and
     * resetMarkers/selectMarker rebuild them from this list.
     */
    private val markers = ArrayList<MarkerOptions>()
    private var map: GoogleMap? = null
    /**
     * Set when a marker tap starts a list scroll, so the next idle scroll state is ignored once
     * instead of selecting the first visible card.
     */
    private var markerSelected: Boolean = false
    private var bottomPaddingApplied: Boolean = false
    private var infoDialog: InformationDialog? = null
    /**
     * One-shot flag: when set, the next onCameraIdle treats the move as programmatic, clears it,
     * and does not offer the search button.
     */
    private var hasLocation: Boolean = false
    private var started = false
    /**
     * Set by onBoundsChanged so the idle event after that camera animation searches the new
     * visible area.
     */
    private var pendingSearch = false

    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)
        setupRecyclerView()
        // Retry drops any selection and padding, disables the search-area state, then searches
        // what is currently visible.
        binding.retryButton.setOnClickListener {
            listener?.onSearchCleared()
            viewModel.center = null
            setBottomPadding(false)
            viewModel.isSearchAreaEnabled = false
            searchVisibleArea()
            AnalyticsHelper.trackSearchArea(viewModel.currentLangCode)
        }
        binding.loadingView.apply {
            setButton(binding.retryButton)
        }
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        super.observeViewModel(viewLifecycleOwner)
        viewModel.searchAreaTitle.observe(viewLifecycleOwner, Observer { loadingText: String ->
            binding.loadingView.setText(loadingText)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { searching: Boolean ->
            setSearchLoading(searching)
        })
    }

    private fun showNoResultsDialog() {
        // The dialog is shown only while the fragment is started and no shop is selected.
        if (started && !viewModel.isSearchAreaEnabled) {
            // One dialog instance is created lazily and reused; the tag lookup below stops a
            // second copy from being shown while one is already attached.
            if (infoDialog == null) {
                infoDialog = InformationDialog.create(
                        viewModel.getString("Common.no_results_title"),
                        viewModel.getString("Common.no_results_popup_subtitle"),
                        viewModel.getString("Common.ok_capital"), "", null, true
                )
            }

            val fragmentManager = fragmentManager
            if (fragmentManager != null && fragmentManager.findFragmentByTag(InformationDialog::class.java.canonicalName) == null) {
                infoDialog?.show(fragmentManager, InformationDialog::class.java.canonicalName)
            }
        }
    }

    /**
     * Parameters arrive as longitude then latitude; a shop with either coordinate null gets no
     * marker.
     */
    private fun addMarker(longitude: Double?, latitude: Double?) {
        if (latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            val markerOptions = MarkerOptions().position(latLng)
                    .icon(createMarkerIcon(R.drawable.pin_active)).zIndex(ZINDEX_DEFAULT)


            markers.add(markerOptions)
            map?.addMarker(markerOptions)
        }
    }

    private fun moveCamera(latLng: LatLng?, applyMoreZoom: Boolean) {
        if (latLng == null) {
            return
        }

        // Example: applyMoreZoom false with the camera at zoom 11 keeps 11; applyMoreZoom true, or
        // no map yet, gives ZOOM_DEFAULT 14.
        val zoom: Float = zoomFor(applyMoreZoom)
        // The view model is told about the target before the camera animates to it.
        viewModel.updateCameraPosition(latLng, zoom)
        zoomCamera(latLng, zoom)
    }

    private fun animateToBounds(bounds: LatLngBounds?) {
        if (bounds == null) {
            return
        }

        val isCameraMoving = viewModel.isCameraMoving
        // Nothing happens unless the view model reports the camera as moving.
        if (isCameraMoving) {
            viewModel.centerOnViewport(bounds)
            // Posted to the MapView because newLatLngBounds needs a map that has already been laid
            // out.
            binding?.mapView?.post {
                val padding = 0 // offset from edges of the map in pixels
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                map?.animateCamera(cu)
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Bottom padding is added only when the list has items to cover the lower part of the map.
        if (adapter?.isNotEmpty() == true && !bottomPaddingApplied) {
            setBottomPadding(true)
        }
        hideKeyboard()


        val newLatLng: LatLng? = marker?.position
        val previousLatLng: LatLng? = viewModel.center

        val isSameLatitude = previousLatLng?.latitude == newLatLng?.latitude
        val isSameLongitude = previousLatLng?.longitude == newLatLng?.longitude

        // Tapping the marker that is already centred works as a toggle and deselects it.
        val isNearbyShopSelected = isSameLatitude && isSameLongitude
        if (isNearbyShopSelected) {
            viewModel.isSearchAreaEnabled = false
            setBottomPadding(false)
            // resetMarkers redraws every pin active and clears viewModel.center.
            resetMarkers()
        } else {

            viewModel.isSearchAreaEnabled = true
            selectMarker(newLatLng)

            // Set before scrollToItem so the scroll listener skips the idle state that this scroll
            // produces.
            markerSelected = true

            // -1 means the adapter has no shop at these coordinates, so the list is left where it
            // is.
            val position: Int = adapter?.indexOfLocation(newLatLng?.latitude, newLatLng?.longitude) ?: -1

            if (position != -1) {
                scrollToItem(position)
                // Kept in the view model so applyPendingScroll can repeat the scroll after the
                // adapter is refreshed.
                viewModel.markerCount = position
            }

            moveCamera(newLatLng, false)
        }

        if (!isNearbyShopSelected) {
            hasLocation = true
        }

        AnalyticsHelper.trackShop(
                viewModel.currentLangCode
        )
        // Returning true consumes the tap, so the map's default marker behaviour does not run.
        return true
    }


    /**
     * Does nothing without a context; otherwise the flag follows what was applied, so onMapReady
     * can re-apply padding to a new map instance.
     */
    private fun setBottomPadding(show: Boolean) {
        context?.let {
            it.resources?.let {
                var bottomPadding = it.getDimensionPixelOffset(R.dimen.google_map_padding_bottom)
                bottomPaddingApplied = true
                if (!show) {
                    bottomPaddingApplied = false
                    bottomPadding = 0
                }
                map?.setPadding(0, 0, 0, bottomPadding)

            }
        }
    }

    private fun showSearchButton() {
        listener?.onSearchCleared()
        hasLocation = true
        listener?.onRefreshRequested()
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only settled scrolls matter; markerCount is cleared because the list position is
                // now the user's own.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.markerCount = null

                    if (markerSelected) {
                        markerSelected = false
                    } else {
                        val layoutManager = recyclerView.layoutManager

                        val linearLayoutManager = layoutManager as? LinearLayoutManager
                        // Falls back to position 0 if the layout manager is not a
                        // LinearLayoutManager.
                        val position = linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

                        if (position != RecyclerView.NO_POSITION) {
                            val latLng = adapter?.getLatLng(position)

                            selectMarker(latLng)

                            // Marks the coming camera move as programmatic so onCameraIdle does
                            // not show the search button for it.
                            hasLocation = true
                            viewModel.showSearchBtn.value = false

                            moveCamera(latLng, false)
                        }
                    }
                }
            }
        }
    }

    private fun zoomFor(applyMoreZoom: Boolean): Float {
        val zoom = map?.cameraPosition?.zoom
        // The current zoom is kept unless more zoom is requested or the map is missing.
        return if (!applyMoreZoom && zoom != null) zoom else ZOOM_DEFAULT
    }

    private fun zoomCamera(latLng: LatLng, zoom: Float) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        map?.animateCamera(cameraUpdate)
    }

    private fun createMarkerIcon(drawableId: Int): BitmapDescriptor? {
        var bitmap: Bitmap? = null
        // The drawable is rasterised at its intrinsic size into an ARGB_8888 bitmap because marker
        // icons take bitmaps; a missing drawable yields a null icon.
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), drawableId)
        if (vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable
                    .intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
        }
        return if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null
    }

    private fun resetMarkers() {
        map?.clear()
        for (markerOptions in markers) {
            markerOptions.icon(createMarkerIcon(R.drawable.pin_active)).zIndex(ZINDEX_DEFAULT)
            map?.addMarker(markerOptions)
        }
        viewModel.center = null
    }

    private fun selectMarker(latLng: LatLng?) {
        // Coordinates are matched exactly; with a null latLng no marker matches, so every pin is
        // drawn inactive.
        map?.clear()
        for (markerOptions in markers) {
            val markerLatLng = markerOptions.position
            val isLatitudeSelected = latLng?.latitude == markerLatLng.latitude
            val isLongitudeSelected = latLng?.longitude == markerLatLng.longitude

            val selected = isLatitudeSelected && isLongitudeSelected

            // The stored MarkerOptions are updated in place, and the selected one gets
            // ZINDEX_SELECTED (14) so it draws above the others at 0.
            map?.addMarker(markerOptions.icon(createMarkerIcon(if (selected) R.drawable.pin_active else R.drawable.pin_inactive)).zIndex(if (selected) ZINDEX_SELECTED else ZINDEX_DEFAULT))
        }
        // viewModel.center records the selection; onMarkerClick compares against it and
        // restoreSelection replays it.
        viewModel.center = latLng
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes the list settle on one card, so the first completely visible item
        // in the scroll listener is the card shown.
        snapHelper.attachToRecyclerView(recyclerView)
        val scrollListener = createScrollListener()
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun scrollToItem(position: Int) {
        // Delayed by 50 ms before scrolling smoothly to the position.
        binding.recyclerView.postDelayed({
            binding.recyclerView.smoothScrollToPosition(position)
        }, 50)
    }

    private fun setSearchLoading(searching: Boolean) {
        // The loading state is shown only while the search button is visible; otherwise the call
        // changes nothing.
        val showButton = viewModel.showSearchBtn.value ?: false
        if (showButton) {
            binding.loadingView.setLoading(searching)
        }

    }


    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Set before anything else, because animateToBounds and showShops act only while this flag
        // is true.
        viewModel.isCameraMoving = true
        map = googleMap
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        map?.uiSettings?.isMapToolbarEnabled = false
        // Padding applied before the map existed is re-applied to the new instance.
        if (bottomPaddingApplied) {
            setBottomPadding(true)
        }
        when (viewModel.cameraState) {
            // Without location permission, a saved camera position is restored as is; with none
            // saved, the default position is used and searched at once so shops appear without a
            // location fix.
            PermissionStatus.DENIED, PermissionStatus.DO_NOT_ASK -> if (viewModel.cameraPosition != null) {
                applyCameraPosition(map, false)
            } else {
                applyCameraPosition(map, true)
            }
            else -> {
                applyCameraPosition(map, false)
                // The my-location layer is enabled only once a user location is known.
                if (viewModel.userLocation != null) {
                    map?.isMyLocationEnabled = true
                }
            }
        }

        binding.closeButton.visibility = View.VISIBLE
        setupMapListeners()
        // Re-selects viewModel.center, or redraws every pin active when nothing was selected.
        restoreSelection()
    }

    private fun applyCameraPosition(googleMap: GoogleMap?, searchEnabled: Boolean) {

        // Falls back to the view model's default when no camera position was stored.
        val position = viewModel.getCameraPositionOrDefault()

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                position
        )
        googleMap?.moveCamera(cameraUpdate)
        // Only the no-permission, no-saved-position path asks for an immediate search.
        if (searchEnabled) {
            searchVisibleArea()
        }
    }

    private fun setupMapListeners() {
        map?.setOnCameraIdleListener(this)
        // Tapping empty map deselects the shop and removes the list padding.
        map?.setOnMapClickListener {

            hideKeyboard()
            setBottomPadding(false)
            resetMarkers()
            viewModel.isSearchAreaEnabled = false
        }
        binding.closeButton.setOnClickListener {
            // Flags the next location update to offer the search button instead of searching
            // automatically.
            viewModel.isZoomChanged = true
            showSearchButton()
        }
        map?.setOnMarkerClickListener(this)
    }

    private fun searchVisibleArea() {
        var bounds = map?.projection?.visibleRegion?.latLngBounds
        // Example: visible centre latitude 50.0 and camera target 50.2 give an offset of 0.2, so a
        // south-west latitude of 49.5 becomes 49.7 while the north-east corner stays.
        if (bottomPaddingApplied) {
            // Leaves out the part of the map covered by the bottom padding
            val center = bounds?.center
            val mapCenter = map?.cameraPosition?.target
            val latitudeOffset = (mapCenter?.latitude ?: 0.0) - (center?.latitude ?: 0.0)
            val southWestLatitude = (bounds?.southwest?.latitude ?: 0.0) + latitudeOffset
            val southWestLongitude = bounds?.southwest?.longitude ?: 0.0

            val southWest = LatLng(southWestLatitude, southWestLongitude)

            val northEast = bounds?.northeast
            bounds = LatLngBounds(southWest, northEast!!)

        }

        // The loading state is raised before the search request goes out through the listener.
        setSearchLoading(true)


        val coordinates = viewModel.getBoundsCoordinates(bounds)

        listener?.onVisibleBoundsChanged(coordinates)
    }

    /**
     * selectMarker draws every pin inactive when center is null, so the reset below switches them
     * back to active.
     */
    private fun restoreSelection() {
        // Restore the marker selection
        selectMarker(viewModel.center)
        if (viewModel.center == null) {
            resetMarkers()
        }
    }

    private fun addMarkers(shops: List<Shop>?) {
        // Both the drawn markers and the stored list are emptied, so the map holds only pins for
        // the new shops.
        map?.clear()
        markers.clear()
        viewModel.showSearchBtn.value = false

        if (shops != null) {
            for (shopItemViewModel in shops) {
                addMarker(shopItemViewModel.address?.longitude, shopItemViewModel.address?.latitude)
            }
        }

    }


    private fun showLocationDisabledDialog() {
        InformationDialog.create(
                viewModel.getString("Common.location_services_disabled_title"),
                viewModel.getString("Common.location_services_disabled_text"),
                viewModel.getString("Common.location_services_settings"),
                viewModel.getString("Common.location_services_disabled_close"),
                { id ->
                    if (id == R.id.information_dialog_btn_positive) {
                        openLocationSettings()
                    }
                })
                .showDialog(childFragmentManager)
    }

    private fun openLocationSettings() {
        SystemSettings.openLocationSettings(activity)
    }

    override fun onShopsLoading() {
        super.onShopsLoading()
        viewModel.isSearchAreaEnabled = false
        setBottomPadding(false)
    }

    override fun onPermissionBlocked(showDialog: Boolean) {
        if (showDialog) {
            showLocationDisabledDialog()
        }
        // Recorded so a later onMapReady takes the no-permission camera path.
        viewModel.cameraState = PermissionStatus.DO_NOT_ASK
    }

    @SuppressLint("MissingPermission")
    override fun onLocationUpdated(location: Location?) {
        if (location != null) {
            hasLocation = true
            val latLng = LatLng(location.latitude, location.longitude)
            viewModel.updateUserLocation(latLng)
            val googleMap = map

            // Location is known at this point, so the my-location layer is switched on.
            googleMap?.isMyLocationEnabled = true
            viewModel.isSearchAreaEnabled = false
            setBottomPadding(false)
            // A fresh location zooms to ZOOM_DEFAULT (14) rather than keeping the current zoom.
            moveCamera(latLng, true)
            // Without a close-button press, the area around the user is searched automatically;
            // the search is posted 1000 ms later instead of run now, so the visible region is read
            // after moveCamera has begun its animation.
            if (!viewModel.isZoomChanged) {
                viewModel.showSearchBtn.value = false
                binding?.closeButton?.postDelayed({

                    searchVisibleArea()

                }, 1000)
            } else {
                // After a close-button press the search button is offered and the flag is
                // consumed, so only one update is affected.
                viewModel.showSearchBtn.value = true
                viewModel.isZoomChanged = false
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.setSearchAreaVisibility(false)
    }

    override fun onMapReady() {
        super.onMapReady()
        viewModel.setSearchAreaVisibility(true)
        viewModel.isSearchAreaEnabled = false
        // Padding is removed only if it was applied.
        if (bottomPaddingApplied) {
            setBottomPadding(false)
        }
    }

    override fun updateAdapter(it: List<ShopItemViewModel>) {
        super.updateAdapter(it)
        // Replays a scroll saved by a marker tap once the list has new items.
        applyPendingScroll()
    }


    override fun onBoundsChanged(bounds: LatLngBounds) {
        // Both flags are set before the camera animates, so the idle event that follows runs a
        // search instead of offering the button.
        hasLocation = true
        animateToBounds(bounds)
        pendingSearch = true
    }

    override fun onPermissionStatusChanged(permissionStatus: PermissionStatus) {
        super.onPermissionStatusChanged(permissionStatus)
        viewModel.cameraState = permissionStatus

        when (permissionStatus) {
            PermissionStatus.DENIED,
            PermissionStatus.DO_NOT_ASK ->
                if (viewModel.isCameraMoving) {
                    // isZoomChanged skips exactly one automatic search and is cleared here.
                    if (viewModel.isZoomChanged) {
                        viewModel.isZoomChanged = false
                    } else {
                        searchVisibleArea()
                    }
                }
            else -> {
            }
        }
    }

    private fun applyPendingScroll() {
        val scrollToPosition = viewModel.markerCount
        // markerCount is cleared after use, so the scroll is replayed only once.
        scrollToPosition?.let {
            scrollToItem(it)
            viewModel.markerCount = null
        }
    }


    override fun showShops(
            shops: List<Shop>?,
            hasUserLocation: Boolean,
            moveCamera: Boolean,
            bounds: LatLngBounds?
    ) {
        super.showShops(shops, hasUserLocation, moveCamera, bounds)
        // Markers are rebuilt only while the view model reports the camera as moving.
        if (viewModel.isCameraMoving) {
            addMarkers(shops)
        }

        if (shops != null && shops.isNotEmpty()) {
            if (hasUserLocation && viewModel.isCameraMoving) {
                // When the camera is not being moved for this result, any selection and padding
                // are cleared before fitting the bounds.
                if (!moveCamera) {
                    setBottomPadding(false)
                    viewModel.isSearchAreaEnabled = false
                    resetMarkers()
                }
                hasLocation = true

                animateToBounds(bounds)

            }

        } else if (moveCamera) {
            showNoResultsDialog()
        }
    }


    override fun onCameraIdle() {

        // isLocationEnabled is consumed here, hiding the search button for this one idle event.
        if (viewModel.isLocationEnabled) {
            viewModel.showSearchBtn.value = false
            viewModel.isLocationEnabled = false
        } else if (hasLocation) {
            hasLocation = false

            if (pendingSearch) {
                pendingSearch = false
                searchVisibleArea()
            }

        } else {
            // A user pan shows the search button only when the view model sees the position as
            // changed, and the new target is passed to HomeActivity.
            if (viewModel.isCameraPositionChanged(
                            map?.cameraPosition)) {
                viewModel.showSearchBtn.value = true
                (activity as? HomeActivity)?.selectedLocation = map?.cameraPosition?.target
            }
        }

        // The idle position is always stored, so the next comparison and a later onMapReady start
        // from it.
        viewModel.cameraPosition = map?.cameraPosition
    }

    override fun onStart() {
        super.onStart()
        // MapView needs each fragment lifecycle event forwarded to it; started also gates the
        // no-results dialog.
        binding.mapView.onStart()
        binding.mapView.requestFocus()
        started = true
    }

    override fun onStop() {
        binding.mapView.onStop()
        started = false
        super.onStop()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The MapView is created with the saved state before getMapAsync requests the map, which
        // later arrives in onMapReady.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        return view
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * The dialog and map are dropped with the view, so a new view gets a new map from getMapAsync.
     */
    override fun onDestroyView() {
        infoDialog = null
        binding?.mapView?.onDestroy()
        map = null
        super.onDestroyView()
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(state)
        // A disconnected state sets viewModel.cameraMoved and records an offline-map analytics
        // event.
        val disable = state == NetworkStateMonitor.ConnectionState.DISCONNECTED
        viewModel.cameraMoved = disable
        if (disable) {
            AnalyticsHelper.trackOfflineMap(viewModel.currentLangCode)
        }
    }

    override fun getViewModelVariableId(): Int = 113


    override fun getViewModelClass(): Class<MapViewModel> = MapViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_shops_map

    companion object {

        /**
         * Z-index for unselected pins; selected pins use ZINDEX_SELECTED so they draw on top.
         */
        private const val ZINDEX_DEFAULT = 0f
        private const val ZINDEX_SELECTED = 14f
        /**
         * Zoom for a location fix, or when no current zoom can be read.
         */
        private const val ZOOM_DEFAULT = 14f
    }
}
