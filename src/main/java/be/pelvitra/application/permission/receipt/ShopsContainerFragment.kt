/*
 * Hosts a two-tab shop finder (list and map) in a toolbar screen, swapping child fragments in one
 * frame and forwarding shop data, location fixes and permission state to whichever tab is current.
 * On start or refresh, the location flow checks fine-location permission, asks for it through
 * TedPermission when needed, checks device location settings (possibly showing a resolution
 * dialog) and then registers fused location updates that start fast and slow down after the first
 * fix. Shop lists arrive through view model LiveData and reach the current tab, gated by the view
 * model's resultsVisible and isLoadingPending flags. A place search opens the Places autocomplete
 * overlay, and its result moves the map and sets the search text. The chosen tab and whether
 * location was already selected are kept on HomeActivity, outside this fragment.
 */
package be.pelvitra.application.permission.receipt

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.TabsBinding
import be.pelvitra.application.nearbyshops.CurrentLocation
import be.pelvitra.application.nearbyshops.NearbyShopsFragment
import be.pelvitra.application.nearbyshops.NearbyShopsListener
import be.pelvitra.application.nearbyshops.CurrentCoordinates as ShopBounds
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.permission.notice.ShopsListFragment
import be.pelvitra.application.shops.map.ShopsMapFragment
import app.shop.model.Shop
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.tabs.TabLayout
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.gun0912.tedpermission.TedPermissionBase
import java.util.Locale

/**
 * Acts as the TabLayout listener and, once onInnerTabShown sets it, as the NearbyShopsListener of
 * each child tab.
 */
class ShopsContainerFragment : BaseToolbarFragment<TabsBinding, ShopsListViewModel>(),
    TabLayout.OnTabSelectedListener, NearbyShopsListener {

    /**
     * The tab currently shown, or null until the first tab is shown; onInnerTabShown sets it, and
     * so does the hidden-fragment branch of attachExistingTab.
     */
    private var currentFragment: NearbyShopsFragment<*, *>? = null
    private lateinit var tabNames: Array<String>
    /**
     * Indexed in step with tabNames and the TabLayout positions: 0 is the list, 1 is the map.
     */
    private lateinit var tabs: Array<Class<out NearbyShopsFragment<*,*>>>

    /**
     * Request codes that let onActivityResult tell a picked place from a resolved
     * location-settings dialog.
     */
    private val PLACES_AUTOSCRROLL_REQUEST = 867
    private val LOCATION_SETTINGS_REQUEST = 1224

    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Most recent fix from the callback, passed into new tab arguments and reused by
     * createLocationRequest so a refresh need not wait for a new fix.
     */
    private var lastLocation: Location? = null

    /**
     * Once onSearchStarted sets this, every later onStart skips checkPermissionOnStart; nothing in
     * this class sets it back to false.
     */
    private var searchStarted = false
    /**
     * Bounds of the last picked place, handed to the map tab by refreshMapTab.
     */
    private var viewport : LatLngBounds? = null

    /**
     * True while the next location result should be forwarded to the tab and should switch updates
     * to the slow interval; refreshLocationState sets it back to true.
     */
    private var awaitingFirstFix = true

    /**
     * Built once with the fragment, so the same instance is used to register, renew and remove
     * updates.
     */
    private var locationCallback: LocationCallback = createLocationCallback()

    /**
     * Sets the toolbar title from the view model's string for the given key, and makes the primary
     * toolbar action call navigateToContainer.
     */
    override fun initViews() {
        val title = viewModel.getString("Common.pos_title")
        setTitle(title)
        setPrimaryClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                navigateToContainer()
            }
        })
    }

    override fun getViewModelClass(): Class<ShopsListViewModel> {
        return ShopsListViewModel::class.java
    }

    /**
     * Each emission is wrapped in a ShopsListing kept on the view model, so a tab created later
     * gets it through createInnerTabArgs, and is then pushed to the current tab.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.shops.observe(viewLifecycleOwner, object : Observer<List<Shop>?> {
            override fun onChanged(t: List<Shop>?) {
                viewModel.listing = ShopsListing(t)
                currentFragment?.let {
                    // The map is shown results only while isLoadingPending is false, then the flag
                    // is set. For example, a first emission sets it to true, and later emissions
                    // are not passed to the map while it stays true.
                    if(it is ShopsMapFragment){
                        if(!viewModel.isLoadingPending) {
                            currentFragment?.showShops(t, false,
                                !viewModel.resultsVisible, null)
                            viewModel.isLoadingPending = true
                        }
                    }else{
                        // The list is shown results only while resultsVisible is false. The third
                        // argument of showShops uses the other tab's flag.
                        if(!viewModel.resultsVisible) {
                            currentFragment?.showShops(
                                t,
                                true,
                                !viewModel.isLoadingPending,
                                null
                            )
                            // A null or empty result is tracked together with the state of
                            // the second switch, which the open-stores switch listener keeps in step.
                            if (t == null || t.isEmpty()) {
                                val switchwasTriggered =
                                    getChildBinding().includedBinding.secondSwitch.isChecked
                                AnalyticsHelper.trackOpenNowClosed(
                                    viewModel.currentLangCode,
                                    switchwasTriggered
                                )
                            }
                            // Setting this after showing keeps refreshListTab and later emissions
                            // from showing the list again.
                            viewModel.resultsVisible = true
                        }

                    }
                }
            }
        })
    }

    /**
     * When this instance has no current tab but the child manager still holds back-stack entries,
     * the top entry is popped before the tabs are built.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        if (currentFragment == null) {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
            }
        }
        // setupViews registers the tab listener before adding tabs, so adding the default tab as
        // selected fires onTabSelected and shows the first child.
        setupViews()
        setupListeners()
        // The cast requires the host to be HomeActivity.
        locationClient = LocationServices.getFusedLocationProviderClient(activity as HomeActivity)
        val applicationContext = context?.applicationContext
        if (applicationContext != null) {
            // Places is set up once per process with the Maps key. When no context is attached,
            // this step is skipped.
            if (!Places.isInitialized()) {
                Places.initializeWithNewPlacesApiEnabled(applicationContext, getString(R.string.google_maps_api_key))
            }
        }
    }

    override fun onVisibleBoundsChanged(currentCoordinates: ShopBounds) {
        // Bounds that are all zero are skipped
        if(currentCoordinates.bottomRightCoordinate.longitude == 0.0 && currentCoordinates.bottomRightCoordinate.latitude == 0.0 &&
            currentCoordinates.topLeftCoordinate.longitude == 0.0 && currentCoordinates.topLeftCoordinate.latitude == 0.0)
            return
        // Non-zero map bounds are forwarded to the view model.
        viewModel.updateCoordinates(currentCoordinates)
    }

    override fun onChildReady() {
        super.onChildReady()
        // Applies the light theme and swaps in the settings drawable once the child binding is
        // ready.
        applyLightTheme()
        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.settings_action))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_shops_container
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as index 0. For example, picking the map (position 1) stores
        // isDefaultTabSelection = true on the activity and then shows ShopsMapFragment.
        val tabIndex: Int = tab?.position ?: 0
        setHomeDefaultTab(tabIndex)
        showInnerTab(tabs[tabIndex])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun getViewModelVariableId(): Int {
        return 111
    }

    override fun onSearchCleared() {
        // Clearing the search empties the view model's search text.
        viewModel.setSearchText("")
    }

    override fun onRefreshRequested() {
        // A refresh reruns the whole permission and settings flow, with awaitingFirstFix reset.
        refreshLocationState()
    }

    /**
     * The first call builds a high-accuracy request at 100 ms. Later calls reuse it: with a stored
     * fix, that fix goes to the tab at once and awaitingFirstFix turns false, so the callback no
     * longer resets the interval; without one, the interval goes back to 100 ms to get a quick
     * fix.
     */
    private fun createLocationRequest(): LocationRequest {
        if (locationRequest == null) {
            locationRequest = LocationRequest.create()
            locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            setLocationInterval(100)
        }else {
            if (lastLocation != null) {
                awaitingFirstFix = false
                currentFragment?.onLocationUpdated(lastLocation!!)
            }else {
                setLocationInterval(100)
            }
        }
        return locationRequest ?: LocationRequest()
    }

    /**
     * Records the analytics event and then asks for fine location; the outcome arrives in
     * createPermissionListener.
     */
    private fun requestLocationPermission() {
        AnalyticsHelper.trackAllowLocation(viewModel.currentLangCode)
        TedPermission.with(getChildBinding().root.context)
            .setPermissionListener(createPermissionListener())
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).check()
    }


    /**
     * Last known permission state, starting at NO_STATE; onInnerTabShown hands it to each newly
     * created tab.
     */
    private var permissionStatus = NearbyShopsFragment.PermissionStatus.NO_STATE
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on the result code first. RESULT_CANCELED from either request only calls the
        // tab's onMapReady, and other result codes are ignored.
        when (resultCode){
            Activity.RESULT_OK -> {
                when (requestCode) {
                    PLACES_AUTOSCRROLL_REQUEST -> handlePlaceResult(data)
                    // The user accepted the settings dialog raised in handleSettingsResult, so
                    // updates can now begin.
                    LOCATION_SETTINGS_REQUEST -> startLocationUpdates()
                }
            }
            Activity.RESULT_CANCELED -> {
                currentFragment?.onMapReady()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-registers updates stopped in onStop; renewLocationUpdates does nothing if no request
        // was ever built.
        if (hasLocationPermission()) renewLocationUpdates()
        if(searchStarted) return
        checkPermissionOnStart()
    }

    /**
     * Opens the autocomplete overlay when a context is attached. Play services failures are only
     * logged, and the user sees nothing.
     */
    private fun launchPlacesAutocomplete(){
        context?.let {ctx ->
            try {
                // VIEWPORT and DISPLAY_NAME must be requested because handlePlaceResult reads both.
                // Results are limited to Belgium by the "BE" country code.
                var fields = arrayListOf(Place.Field.ID, Place.Field.VIEWPORT, Place.Field.DISPLAY_NAME)
                val intent =
                    Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry("BE").build(ctx)
                // The picked place returns through onActivityResult under this code.
                startActivityForResult(intent, PLACES_AUTOSCRROLL_REQUEST)
            } catch (e: GooglePlayServicesRepairableException) {
                Log.e("Lotto", "Tried to launch places autocomplete , failed " + e.localizedMessage)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.e("Lotto", "Tried to launch places autocomplete , failed " + e.localizedMessage)
            }
        }
    }
    private fun checkPermissionOnStart() {
        val homeActivity = activity as HomeActivity
        // isLocationSelected lives on the activity, so the full refresh runs only for the first container
        // shown. Later ones only re-derive the status from the activity's last location.
        if (!homeActivity.isLocationSelected){
            refreshLocationState()
            homeActivity.isLocationSelected = true
        }else{
            // A null selectedLocation on the activity leads updatePermissionStatus into a settings
            // check.
            updatePermissionStatus(homeActivity.selectedLocation)
        }
    }

    private fun handlePlaceResult(data: Intent?) {
        // A null result intent is ignored. Otherwise the tab is told the map is ready, the place's
        // viewport is stored for refreshMapTab, and the tab is moved to it.
        data?.let { d ->
            currentFragment?.onMapReady()
            val place = Autocomplete.getPlaceFromIntent(d)
            viewport = place.viewport
            viewModel.setSearchText(place.displayName.toString())
            currentFragment?.onBoundsChanged(place.viewport)
        }
    }
    /**
     * Never asks for permission itself. With permission and no stored location, it runs the
     * settings check, which sets GRANTED and may start updates; with a location, it only sets
     * GRANTED. Without permission, a request already made with no rationale to show counts as
     * DO_NOT_ASK and the tab is told it is blocked (false); every other case is DENIED.
     */
    private fun updatePermissionStatus(lastLocation: LatLng?) {
        if (hasLocationPermission()) {
            if(lastLocation == null) {
                checkLocationSettings()
            }else {
                permissionStatus = NearbyShopsFragment.PermissionStatus.GRANTED
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            && viewModel.hasPermissionsAsked()
        ) {
            permissionStatus = NearbyShopsFragment.PermissionStatus.DO_NOT_ASK
            currentFragment?.onPermissionBlocked(false)
        } else {
            permissionStatus = NearbyShopsFragment.PermissionStatus.DENIED
        }
    }

    private fun showInnerTab(viewClass: Class<out NearbyShopsFragment<*, *>>?) {
        val transaction = childFragmentManager.beginTransaction()
        // The canonical class name is the tag, so the child manager holds at most one fragment per
        // tab class. If the class or its name is null, the transaction is never committed.
        viewClass?.canonicalName?.let { tag ->
            val fragment = childFragmentManager.findFragmentByTag(tag)
            var isNewFragment = true
            val innerFragment: Fragment
            if (fragment != null) {
                // An existing tab gets arguments without the listing, since it was given the
                // listing when first created.
                innerFragment = attachExistingTab(fragment, transaction, tag)
                innerFragment.arguments = createInnerTabArgs(true)
                isNewFragment = false
            } else {
                innerFragment = Fragment.instantiate(requireActivity(), tag, createInnerTabArgs(false))
                addInnerTab(innerFragment, tag, transaction)
            }
            // executePendingTransactions runs the commit at once, so the fragment is attached
            // before onInnerTabShown uses it.
            transaction.commit()
            childFragmentManager.executePendingTransactions()
            onInnerTabShown(innerFragment, isNewFragment)
        }
    }

    private fun refreshLocationState() {
        // The next fix is forwarded to the tab again and switches the interval once more.
        awaitingFirstFix = true
        if (hasLocationPermission()) {
            checkLocationSettings()
        } else {
            onPermissionNotGranted()
        }
    }

    /**
     * The listing goes only into a new tab's arguments, and the location goes in whenever a fix
     * exists.
     */
    private fun createInnerTabArgs(isExisting: Boolean): Bundle {
        val args = Bundle()
        if(!isExisting) {
            args.putSerializable("shops_listing_key", viewModel.listing)
        }
        lastLocation?.let {
            val myLat = CurrentLocation(
                it.latitude, it.longitude
            )
            args.putSerializable("my_location_bundle_key", myLat)
        }
        return args
    }

    private fun setupViews() {
        getChildBinding().tabLayout.addOnTabSelectedListener(this)
        setupTabs()
        populateTabs()
    }

    private fun setupTabs() {
        // The order must match tabNames. selectInitialTab treats the last index as the map.
        tabs = arrayOf(
            ShopsListFragment::class.java,
            ShopsMapFragment::class.java
        )

        tabNames = arrayOf(
            viewModel.listTabTitle,
            viewModel.mapTabTitle
        )
    }

    private fun populateTabs() {
        // The index returned here decides which tab is added as selected.
        var defaultTabSelectedIndex = selectInitialTab()
        for (i in tabNames.indices) {
            getChildBinding().tabLayout.addTab(
                getChildBinding().tabLayout.newTab().setText(tabNames[i]),
                i == defaultTabSelectedIndex
            )
        }
    }

    /**
     * Called when an already-existing tab is shown again, so it gets the stored listing without
     * waiting for a new emission.
     */
    private fun refreshCurrentTab() {
        currentFragment?.let {
            if(it is ShopsMapFragment){
                refreshMapTab()
            }else{
                refreshListTab()
            }
        }
    }

    /**
     * Shows the stored listing at most once, guarded by the same resultsVisible flag as the
     * observer.
     */
    private fun refreshListTab(){
        if(!viewModel.resultsVisible) {
            val shops = viewModel.listing
            currentFragment?.showShops(shops?.list, true, !viewModel.isLoadingPending, null)
            viewModel.resultsVisible = true
        }
    }

    /**
     * Unlike the observer path, this passes true as the second argument and the last place's
     * viewport, so the map can move to a picked place.
     */
    private fun refreshMapTab(){
        if(!viewModel.isLoadingPending) {
            val shops = viewModel.listing
            currentFragment?.showShops(shops?.list, true, !viewModel.resultsVisible, viewport)
            viewModel.isLoadingPending = true
        }
    }

    private fun setHomeDefaultTab(selectedTabIndex: Int) {
        val activity = activity as HomeActivity
        // Any non-zero index is stored as true. For example, index 1 gives true and index 0 gives
        // false.
        activity.isDefaultTabSelection = selectedTabIndex != 0
    }

    private fun selectInitialTab(): Int {
        val activity = activity as HomeActivity
        // With the flag set, the last tab is chosen, which is index 1 for the two tabs.
        val initialTabIndex = if (activity.isDefaultTabSelection)
            tabs.size - 1
        else
            0
        val tabToSelect = getChildBinding().tabLayout.getTabAt(initialTabIndex)
        tabToSelect?.let {
            it.select()
        }
        return initialTabIndex
    }

    private fun setupListeners() {
        setupSwitchListener()
        setupTouchListener()
    }

    /**
     * Sets both the normal and the fastest interval to the same value. Before a request exists,
     * this does nothing.
     */
    private fun setLocationInterval(time: Long){
        locationRequest?.fastestInterval = time
        locationRequest?.interval = time
    }

    private fun setupSwitchListener() {
        getChildBinding().includedBinding.firstSwitch.setOnCheckedChangeListener { v, isChecked ->
            getChildBinding().includedBinding.secondSwitch.isChecked = isChecked
            currentFragment?.setLoading(true)
            viewModel.setIsOpen(isChecked)
            trackTabView(isChecked)
        }
    }

    /**
     * On each ACTION_DOWN, the tab is refreshed and autocomplete opens. Returning false leaves the
     * event to the field's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        getChildBinding().searchField.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.let {
                    when(it.actionMasked){
                        MotionEvent.ACTION_DOWN -> {
                            currentFragment?.onRefresh()
                            launchPlacesAutocomplete()
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * There are three cases. Added and hidden: the fragment is shown, the current tab is hidden,
     * and the fragment becomes current. Added and visible: the fragment is hidden and the current
     * tab is shown. Not added: the current tab is hidden and the fragment is added to the frame
     * without a back-stack entry, unlike addInnerTab.
     */
    private fun attachExistingTab(
        fragment: Fragment,
        transaction: FragmentTransaction,
        tag: String
    ): Fragment {
        if (fragment.isAdded) {
            if (fragment.isHidden) { // show previously hidden fragment
                transaction.show(fragment)
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!)
                    currentFragment = fragment as NearbyShopsFragment<*, *>
                }
            } else { // hide currently visible fragment
                transaction.hide(fragment)
                if (currentFragment != null) {
                    transaction.show(currentFragment!!)
                }
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.add(R.id.fragment_shops_container_frame, fragment, tag)
        }
        return fragment
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // createLocationRequest runs first and may deliver the stored fix before registering.
        // Results are posted on the calling thread's looper.
        locationClient?.requestLocationUpdates(
            createLocationRequest(), locationCallback, Looper.myLooper()
        )
    }

    /**
     * Registers the request as it stands now, replacing the earlier registration of the same
     * callback. Nothing happens while no request has been built.
     */
    @SuppressLint("MissingPermission")
    private fun renewLocationUpdates() {
        locationRequest?.let {
            locationClient?.requestLocationUpdates(it, locationCallback, Looper.myLooper())
        }
    }

    private fun stopLocationUpdates(){
        locationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Reports whether the map or the list is current, along with the open-stores filter state.
     */
    private fun trackTabView(isOpen: Boolean) {
        val isOnMap = currentFragment is ShopsMapFragment
        AnalyticsHelper.trackPosView(
            viewModel.currentLangCode,
            isOnMap,
            isOpen
        )
    }

    /**
     * Every shown tab gets this fragment as listener. A new tab receives the current permission
     * status, and an existing one is refreshed with stored results instead.
     */
    private fun onInnerTabShown(fragment: Fragment, isNewFragment: Boolean) {
        if(fragment is NearbyShopsFragment<*,*>) {
            currentFragment = fragment
            currentFragment?.listener = this
            if (isNewFragment) { currentFragment?.onPermissionStatusChanged(permissionStatus) }else {refreshCurrentTab()}
        }
    }

    private fun addInnerTab(
        fragment: Fragment,
        tag: String,
        transaction: FragmentTransaction
    ) {
        // The current tab is hidden rather than removed, so switching back can reuse it through
        // attachExistingTab.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        transaction.add(R.id.fragment_shops_container_frame, fragment, tag)
        // Each newly created tab gets a back-stack entry under its tag; onChildViewCreated pops
        // the top one.
        transaction.addToBackStack(tag)
    }

    /**
     * Only fine location counts as granted.
     */
    private fun hasLocationPermission(): Boolean {
        return TedPermissionBase.isGranted(
            getChildBinding().root.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun checkLocationSettings() {
        context?.let {
            // Every caller reaches this only with permission held, so GRANTED is recorded before
            // the settings answer arrives.
            permissionStatus = NearbyShopsFragment.PermissionStatus.GRANTED
            val builder = LocationSettingsRequest.Builder().apply {
                // An existing request is reused directly, so createLocationRequest's early
                // delivery of the stored fix happens only later in startLocationUpdates.
                addLocationRequest(locationRequest ?: createLocationRequest())
                // setAlwaysShow(true) asks the settings dialog to appear without a never-ask
                // option.
                setAlwaysShow(true)
            }
            val client: SettingsClient = LocationServices.getSettingsClient(it)
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
            task.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
                override fun onComplete(it: Task<LocationSettingsResponse>) {
                    handleSettingsResult(it)
                }
            })
        }
    }

    /**
     * getResult throws ApiException when the settings check failed, and a non-null response starts
     * updates. A resolution dialog reports back through onActivityResult. Status codes other than
     * the two handled are dropped silently.
     */
    private fun handleSettingsResult(it: Task<LocationSettingsResponse>) {
        try {
            val response = it.getResult(ApiException::class.java)
            if (response != null) {
                startLocationUpdates()
            }
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        // Cast to a resolvable exception.
                        val resolvableEx = if(exception is ResolvableApiException){
                            exception
                        }else{
                            null
                        }
                        // Show the dialog; the result is checked in onActivityResult().
                        startIntentSenderForResult(
                            resolvableEx?.resolution?.intentSender!!,
                            LOCATION_SETTINGS_REQUEST, null, 0, 0, 0, null
                        )

                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("Lotto", "Tried to turn GPS on , failed " + e.localizedMessage)
                    }

                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                    Log.e("Lotto", "Location settings change unavailable , printing " + exception.localizedMessage)
                }
            }
        }
    }

    /**
     * When a rationale should be shown, the permission is asked again. If it was asked before
     * without a rationale, it counts as permanently denied and the tab is told it is blocked
     * (true). On the first attempt, the request is made and recorded in the view model.
     */
    private fun onPermissionNotGranted() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission()
        } else if (viewModel.hasPermissionsAsked()) {
            currentFragment?.onPermissionBlocked(true)
            permissionStatus = NearbyShopsFragment.PermissionStatus.DO_NOT_ASK
        }else {
            requestLocationPermission()
            viewModel.markPermissionsAsked()
        }
    }

    override fun onSearchStarted() {
        // Makes every later onStart skip the permission check.
        searchStarted = true
    }

    /**
     * Every result updates lastLocation, but only the first after awaitingFirstFix is forwarded.
     * Updates then move from 100 ms to 60000 ms and are registered again. For example, after a
     * refresh the tab gets one fix quickly, and later fixes only refresh lastLocation for new
     * tabs.
     */
    private fun createLocationCallback(): LocationCallback {
        return object : LocationCallback(){
            override fun onLocationResult(result: LocationResult) {
                lastLocation = result?.lastLocation
                if(result != null && awaitingFirstFix) {
                    currentFragment?.onLocationUpdated(result.lastLocation)
                    awaitingFirstFix = false
                    setLocationInterval(60000)
                    renewLocationUpdates()
                }
            }
        }
    }

    private fun createPermissionListener(): PermissionListener {
        return object : PermissionListener {
            /**
             * Granting permission continues straight to the settings check, as a refresh would.
             */
            override fun onPermissionGranted() {
                AnalyticsHelper.trackAllowLocationAlways(viewModel.currentLangCode)
                checkLocationSettings()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                // A denial is stored and pushed to the current tab at once.
                permissionStatus = NearbyShopsFragment.PermissionStatus.DENIED
                currentFragment?.onPermissionStatusChanged(permissionStatus)
                AnalyticsHelper.trackLocationDontAllow(viewModel.currentLangCode)
            }
        }
    }

    override fun onLocaleChanged(locale: Locale?) {
        super.onLocaleChanged(locale)
        // Tab titles are reread from the view model and set in place, so the tabs and their
        // selection stay as they are.
        tabNames = arrayOf(
            viewModel.listTabTitle,
            viewModel.mapTabTitle
        )
        for (i in tabNames.indices) {
            getChildBinding().tabLayout.getTabAt(i)?.setText(tabNames[i])
        }
    }

    /**
     * Updates stop only if a request was ever built. They restart on the next start through
     * onStart.
     */
    override fun onStop() {
        locationRequest?.let { stopLocationUpdates() }
        super.onStop()
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(state)
        // Sets loading to true exactly when the connection state is CONNECTED, and to false for
        // any other state.
        viewModel.loading.value = state == NetworkStateMonitor.ConnectionState.CONNECTED
    }
}
