/*
 * Shows nearby shops as a list and decides, from loading, emptiness and connectivity, whether the
 * list or an empty-state layout is visible. A location update becomes a rectangle around that
 * point, which the view model turns into search coordinates for the listener. Results come back
 * through showShops, which sets the view model's empty value. The empty and loading observers copy
 * their values into isEmpty and isLoading and refresh visibility. connectionState, kept by
 * onStateChanged, decides whether the empty state shows a no-internet or a no-results message.
 */
package be.pelvitra.application.permission.notice

import android.location.Location
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.FragmentShopsListBinding
import be.pelvitra.application.nearbyshops.NearbyShopsFragment
import be.pelvitra.application.opening.NetworkStateMonitor
import app.shop.model.Shop
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.HashMap

class ShopsListFragment : NearbyShopsFragment<FragmentShopsListBinding, ShopsListViewModel>() {

    private var isEmpty = false
    private var isLoading = false
    private var viewCache: HashMap<*, *>? = null
    /**
     * Starts as connected. onStateChanged compares against it before overwriting it, so during
     * that comparison it holds the previous state.
     */
    private var connectionState = NetworkStateMonitor.ConnectionState.CONNECTED

    /**
     * Builds bounds symmetric around the point by subtracting and adding fixed offsets. For
     * example, a point at 50.0, 4.0 gives a southwest corner of 49.698561158, 3.878801262 and a
     * northeast corner of 50.301438842, 4.121198738. Only user locations are stored in the view
     * model.
     */
    private fun showAroundLocation(location: LatLng, isUserLocation: Boolean) {
        if (isUserLocation) {
            viewModel.updateUserLocation(location)
        }
        // Search area spanned around the given point
        val point1 = LatLng(location.latitude - 0.301438842, location.longitude - 0.121198738)
        val point2 = LatLng(location.latitude + 0.301438842, location.longitude + 0.121198738)
        val bounds = LatLngBounds(point1, point2)
        val shopSearchBounds = viewModel.getBoundsCoordinates(bounds)
        listener?.onVisibleBoundsChanged(shopSearchBounds)
    }

    /**
     * While loading, both views are hidden. Otherwise exactly one is shown: the recycler when
     * there are shops, or the content layout when isEmpty is true.
     */
    private fun updateListVisibility() {
        binding.shopsRecycler.visibility = if (isLoading || isEmpty) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (isLoading || !isEmpty) View.GONE else View.VISIBLE
    }

    override fun onLocationUpdated(location: Location?) {
        if (location == null) {
            return
        }

        showAroundLocation(LatLng(location.latitude, location.longitude), true)
    }

    override fun showShops(shopsList: List<Shop>?, smooth: Boolean, more: Boolean, bounds: LatLngBounds?) {
        super.showShops(shopsList, smooth, more, bounds)

        // A null list counts as empty, which triggers the empty observer below.
        viewModel.empty.value = shopsList.isNullOrEmpty()

        // Jumps back to the first item so new results are seen from the top.
        if (smooth) {
            binding?.shopsRecycler?.scrollToPosition(0)
        }
    }

    override fun onBoundsChanged(bounds: LatLngBounds) {
        val newVisibleBounds = viewModel.getBoundsCoordinates(bounds)
        listener?.onVisibleBoundsChanged(newVisibleBounds)
    }

    override fun getViewModelClass() = ShopsListViewModel::class.java

    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)

        binding.playNowButton.setOnClickListener {
            handleDeepLink(viewModel.searchQuery ?: "")
        }

        binding.shopsRecycler.adapter = adapter
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        super.observeViewModel(owner)

        // Null values are skipped. For an empty list, the message depends on the last known
        // connection: disconnected gives the no-internet text, and any other state gives the
        // no-results text.
        viewModel.empty.observe(owner, Observer {
            it?.let {
                isEmpty = it

                if (isEmpty) {
                    if (connectionState == NetworkStateMonitor.ConnectionState.DISCONNECTED) {
                        viewModel.emptyFlag.value = false
                        viewModel.showNoInternet()
                    } else {
                        viewModel.emptyFlag.value = true
                        viewModel.showNoResults()
                    }
                }

                updateListVisibility()
            }
        })

        viewModel.localizedShops.observe(owner, Observer {
            // Each redirect's non-null value becomes the query that the play-now button sends.
            it?.let { playNowRedirect -> playNowRedirect.value?.let { query -> viewModel.searchQuery = query } }
        })

        viewModel.loading.observe(owner, Observer {
            it?.let {
                isLoading = it

                updateListVisibility()
            }
        })
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(state)

        // The new state is compared with the stored one before being saved below. Going offline
        // with an empty list shows the no-internet message at once, and leaving the disconnected
        // state with an empty list brings back the no-results message.
        if (state == NetworkStateMonitor.ConnectionState.DISCONNECTED) {
            if (isEmpty) {
                viewModel.showNoInternet()
                viewModel.emptyFlag.value = false
                binding.shopsRecycler.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
        } else if (isEmpty && connectionState == NetworkStateMonitor.ConnectionState.DISCONNECTED) {
            viewModel.showNoResults()
            binding.contentLayout.visibility = View.VISIBLE
        }

        connectionState = state
    }

    override fun onPermissionBlocked(showDialog: Boolean) {
    }

    override fun getLayoutResId() = R.layout.fragment_shops_list

    // Data-binding variable id of the view model
    override fun getViewModelVariableId() = 112

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }
}
