/*
 * Shows draw results as a vertical list under a horizontal draw selector, with a gradient
 * background driven by list scrolling and pull-to-refresh. View setup wires both adapters, the
 * scroll gradient controller and the refresh listener, and view model observers then feed items,
 * selection index, background style and refresh colours into them. A shared needs-refresh flag in
 * the view model decides whether a new item list is swapped in with a fade or submitted directly.
 * The loading blocker mirrors the view model's loading state so tests can wait on it, and teardown
 * releases the adapters and scroller.
 */
package be.pelvitra.application.results

import android.animation.Animator
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.BannerClickListener
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView
import be.pelvitra.application.binding.DualModelBinding
import be.pelvitra.application.binding.ResultsListBinding
import be.pelvitra.application.mvvm.recycler.CenterLayoutManager
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.mvvm.recycler.SpacingItemDecoration
import android.animation.AnimatorListenerAdapter
import androidx.test.espresso.idling.CountingIdlingResource
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.toDrawRequestFormat
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.results2.ResultClickListener
import be.pelvitra.application.results2.ResultsAdapter
import be.pelvitra.application.draw.pager.ResultDetailsFragment
import be.pelvitra.application.drawselector.logo.DividerDecoration
import be.pelvitra.application.drawselector.logo.DrawLogoItem
import be.pelvitra.application.drawselector.logo.DrawSelectionListener
import be.pelvitra.service.base.model.Status
import app.base.model.CarouselBanner
import java.util.Date

class ResultsFragment : BaseToolbarFragment<ResultsListBinding, ResultsViewModel>() {

    /**
     * Held at count 0 or 1: the state observer increments only while idle and decrements only
     * while busy, so repeated LOADING or repeated non-LOADING states do not stack.
     */
    val loadingBlocker = CountingIdlingResource("blockerResource")
    /**
     * Assigned in onChildViewCreated; onDestroyView and the fade animations read it, so they must
     * run only after view creation.
     */
    lateinit var resultsRecyclerView: RecyclerView
    private var resultsAdapter: ResultsAdapter? = null
    private var drawSelectorAdapter: SimpleBindingAdapter<DualModelBinding, DrawLogoItem>? = null
    private var scroller: ScrollGradientController? = null

    override fun getViewModelClass(): Class<ResultsViewModel> =
        ResultsViewModel::class.java

    /**
     * The results list field is assigned before setupResultsList and onDestroyView use it; the
     * gradient controller reads the same primary list from the binding.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        resultsRecyclerView = getChildBinding().primaryList
        setupDrawSelector(getChildBinding().secondaryList)
        setupResultsList(resultsRecyclerView)
        setupGradientBackground(getChildBinding().backgroundView)
        setupPullToRefresh()
    }

    override fun onChildReady() {
        super.onChildReady()
        val defaultColor = R.color.transparent
        val buttonColor = R.color.color_white
        val textColorId = R.color.color_white
        setColors(defaultColor, buttonColor, textColorId)
        binding.toolbar.valueText.setTypeface(null, Typeface.NORMAL)
        getChildBinding().root.run {
            setPrimaryDrawable(ContextCompat.getDrawable(context, R.drawable.settings_action_white))
            setPrimaryClickListener { navigateToContainer() }
            // The secondary action opens whatever redirect URL the view model holds for the
            // selected draw, through the activity's deep-link handling.
            setSecondaryClickListener { openLink(viewModel.getSelectedRedirectUrl()) }
        }
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.results_title"))
        showSecondaryText(viewModel.getString("Common.play_now_button"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // The observer ignores every value; it only gives the tickets LiveData an active observer.
        viewModel.getTickets().observe(viewLifecycleOwner, Observer { })
        viewModel.getResultPages().observe(viewLifecycleOwner, Observer { gameList ->
            drawSelectorAdapter?.submitItems(gameList)
            // After new pages reach the selector, a non-blank saved draw id is selected again so
            // the selection is reapplied to the new list.
            viewModel.getSelectedDrawId()
                .takeIf { it.isNotBlank() }
                ?.let { viewModel.selectDraw(it) }
        })

        // Only content not yet handled triggers a scroll of the selector.
        viewModel.getSelectedDrawIndex().observe(viewLifecycleOwner, Observer { index ->
            index?.getContentIfNotHandled()?.let { scrollToPosition(it) }
        })

        viewModel.getBackgroundStyle().observe(viewLifecycleOwner, Observer {
            it?.let { background ->
                getChildBinding().backgroundView.applyBackground(background, viewModel.getNeedsRefresh())
            }
        })

        // Any arrival of items ends a running pull-to-refresh first. When the view model flags a
        // refresh, the list is swapped with a fade and the flag is cleared; otherwise items go
        // straight to the adapter.
        viewModel.getItems().observe(viewLifecycleOwner, Observer { items ->
            items?.let {
                stopRefreshing()
                if (viewModel.getNeedsRefresh()) {
                    updateResultsWithAnimation(it)
                    viewModel.setNeedsRefresh(false)
                } else {
                    resultsAdapter?.submitItems(it)
                }
            }
        })

        viewModel.getDrawsByLanguage().observe(viewLifecycleOwner, Observer {
            it?.let { viewModel.refreshItemDetails() }
        })

        // A non-zero animation resource takes precedence; only when it is 0 does the refresh
        // indicator fall back to a plain colour.
        viewModel.getGameTypeForSelection().observe(viewLifecycleOwner, Observer {
            if (it.animationRes != 0) {
                getChildBinding().refreshLayout.setLottiAnimation(it.animationRes)
            } else {
                getChildBinding().refreshLayout.setProgressColorRes(it.colorRes)
            }
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    Status.LOADING -> if (loadingBlocker.isIdleNow()) {
                        loadingBlocker.increment()
                    }
                    else -> if (!loadingBlocker.isIdleNow()) {
                        loadingBlocker.decrement()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Clearing the listener on the list's animator removes a pending fade-out listener, so it
        // does not submit items or touch the binding after the view is gone.
        scroller?.detach()
        scroller = null
        drawSelectorAdapter = null
        resultsAdapter = null
        resultsRecyclerView.animate()
            .translationY(0f)
            .setListener(null)
            .start()
        super.onDestroyView()
    }

    override fun resetActivityUi() {
        super.resetActivityUi()
        applyBackgroundColor(getChildBinding().backgroundView.bgrColor)
        resetActivityMenu()
    }

    private fun fadeView(
        view: View,
        alpha: Float,
        listener: Animator.AnimatorListener? = null
    ) {
        // Each fade lasts half the background animation, so a fade-out plus fade-in lasts one full
        // background animation; for example, 600 ms gives two 300 ms fades.
        val duration = getChildBinding().backgroundView.animationDuration / 2
        view.animate()
            .alpha(alpha)
            .setDuration(duration)
            .setListener(listener)
            .start()
    }

    override fun getContentLayoutId(): Int =
        R.layout.fragment_results

    // Data binding variable id of the view model
    override fun getViewModelVariableId(): Int =
        96

    private fun setupGradientBackground(view: GradientBackgroundView) {
        scroller = ScrollGradientController(
            recyclerView = getChildBinding().primaryList,
            appBarLayout = getChildBinding().appBar
        )
        view.scroller = scroller
        view.onGradientChangeListener = object : GradientBackgroundView.OnGradientChangeListener {
            override fun onGradientChanged(backgroundColor: Int, primaryColor: Int, textColor: Int) {
                applyBackgroundColor(backgroundColor)
            }
        }
        // Applies a style that is already available right away, before the observer fires, and
        // without passing the needs-refresh flag.
        viewModel.getBackgroundStyle().value?.let { view.applyBackground(it) }
    }

    private fun setupPullToRefresh() {
        getChildBinding().refreshLayout.setOnRefreshListener {
            viewModel.reload()
        }
    }

    /**
     * Rows get a vertical linear layout; clicks on results and banners go through the two listener
     * fields declared further down.
     */
    private fun setupResultsList(view: RecyclerView) {
        resultsAdapter = ResultsAdapter(
            resultClickListener = adapterListener,
            bannerClickListener = bannerListener
        )
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = resultsAdapter

        val spaceBetweenItems =
            view.resources.getDimensionPixelOffset(R.dimen.fragment_results_draw_numbers_margin)
        val marginBottom =
            view.resources.getDimensionPixelOffset(R.dimen.fragment_results_horizontal_margin)
        // The bottom-margin dimension becomes the decoration's horizontal spacing, used for side
        // insets and the extra space below the last row.
        view.addItemDecoration(ResultsItemDecoration(spaceBetweenItems, marginBottom))
    }

    private fun setupDrawSelector(rv: RecyclerView) {
        val context = rv.context

        rv.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // 106: data binding variable id of the item, 26: id of its click listener
        drawSelectorAdapter = SimpleBindingAdapter<DualModelBinding, DrawLogoItem>(106)
            .also {
                // Empty draw ids from a row click are ignored, so selection is never cleared from
                // the selector.
                it.setRowClickListener(26, object : DrawSelectionListener {
                    override fun onDrawSelected(drawId: String) {
                        if (drawId.isNotEmpty())
                            viewModel.selectDraw(drawId)
                    }
                })
            }
        rv.addItemDecoration(SpacingItemDecoration(rv.resources.getDimensionPixelOffset(R.dimen.fragment_results_selector_item_margin)))
        // The divider decoration is added only when the selector background drawable resolves.
        ContextCompat.getDrawable(rv.context, R.drawable.selector_background)?.let {
            rv.addItemDecoration(DividerDecoration(
                bottomSpacing = rv.resources.getDimensionPixelOffset(R.dimen.fragment_results_selector_inner_margin),
                insetSpacing = rv.resources.getDimensionPixelOffset(R.dimen.fragment_results_selector_outer_margin),
                background = it
            ))
        }

        rv.adapter = drawSelectorAdapter
    }

    private fun scrollToPosition(index: Int) {
        val drawSelector = getChildBinding().secondaryList
        // Posting defers the smooth scroll to a later message, after layout work already queued on
        // the selector.
        drawSelector.post { drawSelector.smoothScrollToPosition(index) }
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    private fun openLink(url: String) {
        (activity as? BaseActivity<*, *>)?.handleDeepLink(url)
    }

    private fun applyBackgroundColor(@ColorInt color: Int) {
        // The gradient callback can fire when the binding is null; this guard skips both the menu
        // tint and the background.
        if (binding == null) return
        setActivityMenuItem(color)
        binding?.root?.setBackgroundColor(color)
    }

    private fun stopRefreshing() {
        with(getChildBinding().refreshLayout) {
            if (isRefreshing()) {
                stopRefreshing()
            }
        }
    }

    /**
     * With existing rows, the old list fades out before the new items are submitted at the top,
     * with the gradient scroll progress reset to 0, and then fades back in. An empty list instead
     * starts invisible, receives the items and fades in directly.
     */
    private fun updateResultsWithAnimation(items: List<RecyclerItem>) {
        if ((resultsAdapter?.itemCount ?: 0) > 0) {
            // View has previous content
            fadeView(resultsRecyclerView, 0f, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    resultsRecyclerView.scrollToPosition(0)
                    getChildBinding().backgroundView.setScrollProgress(0f)
                    resultsAdapter?.submitItems(items)
                    fadeView(resultsRecyclerView, 1f)
                }
            })
        } else {
            // Was empty before
            resultsRecyclerView.alpha = 0f
            resultsAdapter?.submitItems(items)
            fadeView(resultsRecyclerView, 1f)
            resultsRecyclerView.scrollToPosition(0)
        }
    }

    private val bannerListener = object : BannerClickListener {
        override fun onBannerClick(banner: CarouselBanner) =
            openLink(banner.bannerRedirectUrl)
    }

    private val adapterListener = object : ResultClickListener {
        override fun onDrawClick(drawLink: String?) {
            // A null link becomes empty and is still passed to openLink; analytics are recorded
            // only for the exact festivals link.
            val originalDrawLink = drawLink.orEmpty()
            if (originalDrawLink == "mlitp://festivals") {
                AnalyticsHelper.trackResults(viewModel.currentLangCode)
            }
            openLink(originalDrawLink)
        }

        override fun onDateClick(drawDate: Date?) {
            // A null date opens nothing; otherwise the details screen receives the selected draw
            // id and the date formatted by toDrawRequestFormat.
            drawDate?.let {
                val bundle = Bundle()
                with(bundle) {
                    putString("draw_id_key", viewModel.getSelectedDrawId())
                    putString("draw_date_key", drawDate.toDrawRequestFormat())
                    putBoolean("open_from_scan", false)
                }
                navigateToFragment(ResultDetailsFragment::class.java, bundle)
            }
        }

        override fun onTitleClick(url: String?) {
            openLink(url.orEmpty())
        }

        override fun onStatisticsClick() {
            openLink(viewModel.getSelectedStatisticsUrl())
        }
    }

    /**
     * Result rows get side insets; banner rows get top and bottom spacing equal to the item gap
     * instead. The last row gets extra bottom space added to the base offset. For example, with a
     * vertical spacing of 16 and a horizontal spacing of 24, a middle result row gets left and
     * right 24, and a middle banner gets top and bottom 16 with no side insets.
     */
    private class ResultsItemDecoration(
        private val verticalSpacing: Int,
        private val horizontalSpacing: Int
    ) : SpacingItemDecoration(
        spaceBetweenItems = verticalSpacing
    ) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            viewTypeOf(parent, view)
                .let {
                    val typeBanner = it == BannerType.RESULTS.layoutResId
                    when {
                        // The last row takes this branch even when it is a banner, so its top and
                        // bottom are not reset to the vertical spacing.
                        isLast(parent, view) -> outRect.bottom += horizontalSpacing
                        typeBanner -> {
                            outRect.top = verticalSpacing
                            outRect.bottom = verticalSpacing
                        }
                    }
                    if (typeBanner.not()) {
                        outRect.left = horizontalSpacing
                        outRect.right = horizontalSpacing
                    }
                }
        }

        /**
         * Returns null when the list has no adapter; a null type is treated as not a banner.
         */
        private fun viewTypeOf(parent: RecyclerView, view: View) =
            parent.adapter
                ?.getItemViewType(parent.getChildAdapterPosition(view))
    }
}
