/*
 * Shows one shop's details: working days in a list, a route button, tappable phone and email
 * texts, and a game banner. Views and click handlers are set up in onChildViewCreated.
 * observeViewModel then feeds working days to the adapter, rebinds the banner through
 * ShopLinkObserver, and passes each shop result's data to setShop. Each contact action opens an
 * external app through RedirectManager and is logged with the current language code.
 */
package be.pelvitra.application.permission.request

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.analytics.ContactAction
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.FragmentSingleShopBinding
import be.pelvitra.application.opening.RedirectManager

class SingleShopFragment : BaseToolbarFragment<FragmentSingleShopBinding, StoreDetailViewModel>() {

    private var workingDaysAdapter: WorkDayAdapter? = null
    private var viewCache: HashMap<*, *>? = null

    /**
     * Each emission rebinds the banner and replaces its click handler with one that uses that
     * emission's redirect URL. Emissions without a spotlight game leave the banner as it was.
     */
    class ShopLinkObserver(private val activity: SingleShopFragment) : Observer<GameInSpotlightViewModel> {
        override fun onChanged(t: GameInSpotlightViewModel) {
            t ?: return

            t.data?.gameInSpotlight?.let {
                val redirectUrl = it.bannerRedirectUrl

                activity.getChildBinding().titleGame.bind(t) {
                    // Only this exact URL is also reported to analytics before the deep link is
                    // followed.
                    if (redirectUrl == "mlitp://festivals") {
                        AnalyticsHelper.trackPos(activity.viewModel.currentLangCode)
                    }

                    activity.handleDeepLink(redirectUrl)
                }
            }
        }
    }

    override fun getContentLayoutId() = R.layout.fragment_single_shop

    // Data-binding variable id of the view model
    override fun getViewModelVariableId() = 116

    override fun initViews() {
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)

        // Binds an empty model with a no-op click first, so the banner has content before
        // drawViewState emits.
        getChildBinding().titleGame.bind(viewModel.emptyViewModel, {})

        workingDaysAdapter = WorkDayAdapter()
        getChildBinding().itemsRecycler.adapter = workingDaysAdapter

        getChildBinding().button.setOnClickListener {
            // The coordinates are null when the shop or its address is missing, and they are
            // passed on unchanged.
            val shop = viewModel.shopSource.value
            val latitude = shop?.address?.latitude
            val longitude = shop?.address?.longitude
            val location = viewModel.userLocation

            // With a known user location, the route starts from it; otherwise the map simply opens
            // at the shop.
            if (location != null) {
                RedirectManager.openDirections(latitude, longitude, it.context, location.latitude, location.longitude)
            } else {
                RedirectManager.openMaps(latitude, longitude, it.context)
            }

            AnalyticsHelper.trackShopDetailsAction(viewModel.currentLangCode, ContactAction.Route)
        }

        getChildBinding().subtitleText.setOnClickListener {
            RedirectManager.dialPhone(viewModel.shopPhone.value, it.context)

            AnalyticsHelper.trackShopDetailsAction(viewModel.currentLangCode, ContactAction.Phone)
        }

        getChildBinding().priceText.setOnClickListener {
            RedirectManager.sendEmail(viewModel.shopEmail.value, it.context)

            AnalyticsHelper.trackShopDetailsAction(viewModel.currentLangCode, ContactAction.Email)
        }

        AnalyticsHelper.trackShopDetails(viewModel.currentLangCode)
    }

    override fun onChildReady() {
        super.onChildReady()

        applyLightTheme()

        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))

        setPrimaryClickListener(View.OnClickListener {
            requestBackNavigation()
        })
    }

    override fun getViewModelClass() = StoreDetailViewModel::class.java

    override fun observeViewModel(owner: LifecycleOwner) {
        viewModel.workDays.observe(owner, Observer {
            workingDaysAdapter?.submitItems(it)
        })

        viewModel.drawViewState.observe(owner, ShopLinkObserver(this))

        viewModel.shopResult.observe(owner, Observer {
            it?.let {
                viewModel.setShop(it.data)
            }
        })
    }

    override fun onDestroyView() {
        // The adapter reference is dropped before teardown, so later submitItems calls through the
        // safe call do nothing.
        workingDaysAdapter = null

        super.onDestroyView()

        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
