/*
 * Shows a brand page as a recycler list over a gradient background inside a toolbar fragment.
 * onChildViewCreated attaches a RecyclerScroller so that scrolling drives the gradient, and
 * creates the adapter with four click listeners. observeViewModel then feeds it the items and
 * later gradient updates from the view model. Most clicks become URLs handed to the hosting
 * BaseActivity as deep links; a date click instead navigates to ResultDetailsFragment.
 * onDestroyView drops the adapter and detaches the scroller, and onChildViewCreated makes new ones
 * for the next view.
 */
package be.pelvitra.application.brandpage

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.BannerClickListener
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView
import be.pelvitra.application.binding.GradientRecyclerBinding
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.brandpage.items.BrandPageAdapter
import be.pelvitra.application.brandpage.items.FooterClickListener
import be.pelvitra.application.brandpage.items.PreviousDrawsClickListener
import be.pelvitra.application.brandpage.result.BrandPageResult
import be.pelvitra.application.navigation.buildUrl
import be.pelvitra.application.results2.ResultClickListener
import be.pelvitra.application.draw.pager.ResultDetailsFragment
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.toDrawRequestFormat
import app.base.model.CarouselBanner
import java.util.Date

class BrandPageFragment : BaseToolbarFragment<GradientRecyclerBinding, BrandPageViewModel>() {

    /**
     * Bound to the current view's RecyclerView; a new one is made for each view and detached in
     * onDestroyView.
     */
    private var scroller: RecyclerScroller? = null
    private var adapter: BrandPageAdapter? = null

    private fun setupGradientBackground(backgroundView: GradientBackgroundView) {
        val recyclerView: RecyclerView = getChildBinding().recyclerView
        scroller = RecyclerScroller(recyclerView).also {
            backgroundView.scroller = it
        }
        // Only the start color is used: it recolors the activity menu item and the root view,
        // while the end and background colors are ignored.
        backgroundView.onGradientChangeListener =
            object : GradientBackgroundView.OnGradientChangeListener {
                override fun onGradientChanged(startColor: Int, endColor: Int, bgrColor: Int) {
                    applyBackgroundColor(startColor)
                }

            }

        // Applies any gradient the view model already holds right away; if the value is null,
        // nothing is applied here.
        viewModel.gradientBackground.value?.let {
            backgroundView.applyBackground(it)
        }
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        // The listeners are fields created with the fragment, so every new adapter reuses the same
        // four objects.
        adapter = BrandPageAdapter(navListener, bannerListener, drawListener, linkListener)
        recyclerView.adapter = adapter
    }

    private fun applyBackgroundColor(color: Int) {
        setActivityMenuItem(color)

        binding.root.setBackgroundColor(color)
    }

    /**
     * The gradient is set up first, and its scroller registers on the RecyclerView before the
     * adapter is attached.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        setupGradientBackground(getChildBinding().gradientBackground)
        setupRecycler(getChildBinding().recyclerView)
    }

    override fun onChildReady() {
        super.onChildReady()
        setColors(R.color.transparent, R.color.color_white, R.color.color_white)

        setSecondaryTextStyle(0)

        getChildBinding().root.run {
            setPrimaryDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_back_white))
            setPrimaryClickListener(View.OnClickListener {
                requestBackNavigation()
            })

            // The play-now button opens playNowRedirectLink only when the page state is a
            // BrandPageResult with a non-null link; otherwise the click does nothing.
            setSecondaryClickListener(
                View.OnClickListener {
                    val pageState = viewModel.pageState.value as? BrandPageResult
                    val playButtonUrl = pageState?.brandPage?.playNowRedirectLink
                    playButtonUrl?.let { RedirectManager.openUrl(it, this@BrandPageFragment.context) }
                })
        }
    }

    /**
     * Labels the secondary toolbar button with the localized play-now text.
     */
    override fun initViews() {
        showSecondaryText(viewModel.getString("Common.play_now_button"))
    }

    override fun getContentLayoutId() = R.layout.fragment_brand_page

    override fun getViewModelClass() = BrandPageViewModel::class.java

    // Data-binding variable id of the view model.
    override fun getViewModelVariableId() = 17

    /**
     * Both observers follow the view lifecycle; items go through adapter?, so nothing is submitted
     * while the adapter is null.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.items.observe(viewLifecycleOwner, Observer { it ->
            it?.let { data ->
                adapter?.submitItems(data)
            }
        })

        viewModel.gradientBackground.observe(viewLifecycleOwner, Observer { background ->
            background?.let {
                getChildBinding().gradientBackground.applyBackground(background)
            }
        })
    }

    /**
     * Clears the adapter and removes the scroll listener before the superclass tears down the
     * view.
     */
    override fun onDestroyView() {
        adapter = null
        scroller?.detach()
        scroller = null
        super.onDestroyView()
    }

    /**
     * Restores the menu and root background from the gradient view's bgrColor, not the start color
     * applied while scrolling.
     */
    override fun resetActivityUi() {
        resetActivityMenu()
        applyBackgroundColor(getChildBinding().gradientBackground.bgrColor)
    }

    /**
     * If the host activity is not a BaseActivity, the URL is dropped without any effect.
     */
    private fun openUrl(url: String) {
        (activity as? BaseActivity<*, *>)?.handleDeepLink(url)
    }

    private val navListener = object : ResultClickListener {
        // A null URL is ignored; only the festivals URL is tracked in analytics, with the current
        // language code, before it is opened.
        override fun onDrawClick(url: String?) {
            url?.let {
                if (it == "mlitp://festivals")
                    AnalyticsHelper.trackBrandPage(viewModel.currentLangCode)
                openUrl(it)
            }
        }

        // Passes the view model's drawId and the date in draw-request format under fixed argument
        // keys to the details fragment.
        override fun onDateClick(date: Date?) {
            date?.let {
                val arguments = Bundle()
                arguments.putString("draw_id_key", viewModel.drawId)
                arguments.putString("draw_date_key", it.toDrawRequestFormat())
                navigateToFragment(ResultDetailsFragment::class.java, arguments)
            }
        }

        // A null URL becomes an empty string, which is still passed to openUrl.
        override fun onTitleClick(url: String?) {
            openUrl(url.orEmpty())
        }

        // Statistics clicks have no effect on this page.
        override fun onStatisticsClick() {
        }
    }

    private val bannerListener = object : BannerClickListener {
        override fun onBannerClick(banner: CarouselBanner) {
            openUrl(banner.bannerRedirectUrl)
        }
    }

    private val drawListener = object : PreviousDrawsClickListener {
        override fun onPreviousDrawsClick(drawId: String) {
            // Builds a results deep link that carries the draw id as the drawId parameter.
            openUrl(buildUrl("mlitp://results", "drawId" to drawId))
        }
    }

    private val linkListener = object : FooterClickListener {
        override fun onFooterClick(url: String) {
            openUrl(url)
        }
    }
}
