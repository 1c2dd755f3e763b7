package be.pelvitra.application.nearbyshops

/**
 * Host callbacks for search start, search clear, visible bounds and refresh.
 */
interface NearbyShopsListener {
    fun onSearchStarted()
    fun onSearchCleared()
    fun onVisibleBoundsChanged(bounds: CurrentCoordinates)
    fun onRefreshRequested()
}
