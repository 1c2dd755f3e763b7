/*
 * Shows the lottery club welcome screen on top of LotteryClubViewModel. It lists advantages in a
 * RecyclerView and opens page links when labels, buttons or the card are tapped. On each
 * discoveryResult emission, observed with the view lifecycle, it first refreshes the view model's
 * labels and then submits the rebuilt advantage list. The adapter exists only between
 * onChildViewCreated and onDestroyView. The toolbar gets a light theme, a settings icon and a
 * click that opens the container.
 */
package be.pelvitra.application.lotteryclub2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.ContentBinding
import be.pelvitra.application.binding.LinearContainerBinding
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.scancard.ScanCardFragment

class LotteryClubWelcomeFragment : BaseToolbarFragment<ContentBinding, LotteryClubViewModel>() {

    private var advantagesAdapter: SimpleBindingAdapter<LinearContainerBinding, LcAdvantageItem>? =
        null

    private fun setupAdvantagesList(view: RecyclerView) {
        advantagesAdapter = SimpleBindingAdapter(100)
        view.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = advantagesAdapter
        }
    }

    /**
     * Wires up the list and all click handlers; each link handler reads its URL at tap time and
     * does nothing while that URL is still null.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        setupAdvantagesList(getChildBinding().recyclerView)
        getChildBinding().primaryButton.setOnClickListener {
            AnalyticsHelper.trackAddCard(viewModel.currentLangCode)
            navigateToFragment(ScanCardFragment::class.java)
        }
        getChildBinding().cardView.setOnClickListener {
            // The card link comes straight from the latest page data rather than from a LiveData
            // field, so it is unavailable until a fetch with data succeeds.
            viewModel.discoveryResult.value?.data?.giftRedirectUrl?.let { handleDeepLink(it) }
        }
        getChildBinding().subtitleText.setOnClickListener {
            viewModel.moreInfoUrl.value?.let { handleDeepLink(it) }
        }
        // valueText and secondaryButton both open memberUrl; subtitleText and actionButton both
        // open moreInfoUrl.
        getChildBinding().valueText.setOnClickListener {
            viewModel.memberUrl.value?.let { handleDeepLink(it) }
        }
        getChildBinding().secondaryButton.setOnClickListener {
            viewModel.memberUrl.value?.let { handleDeepLink(it) }
        }
        getChildBinding().actionButton.setOnClickListener {
            viewModel.moreInfoUrl.value?.let { handleDeepLink(it) }
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        val view = getChildBinding().root
        setPrimaryDrawable(view.context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.settings_action)
        })
        setPrimaryClickListener(View.OnClickListener {
            navigateToContainer()
        })
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.lottery_club_screen_top_title"))
    }

    override fun getViewModelClass() = LotteryClubViewModel::class.java

    override fun getContentLayoutId() = R.layout.fragment_lottery_club_welcome

    override fun getViewModelVariableId() = 69

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.discoveryResult.observe(viewLifecycleOwner, Observer {
            // applyResult runs first, then buildAdvantages supplies either fresh rows or the
            // cached ones; the safe call skips submission when no adapter exists.
            viewModel.applyResult()
            advantagesAdapter?.submitItems(viewModel.buildAdvantages())
        })

    }

    override fun onDestroyView() {
        // Releasing the adapter ties its lifetime to the view; a recreated view gets a fresh
        // adapter from setupAdvantagesList.
        advantagesAdapter = null
        super.onDestroyView()
    }
}
