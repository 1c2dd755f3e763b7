/*
 * Shows the details of one draw result as a toolbar screen: a tab bar over a swipeable pager, a
 * gradient background and an app bar tied to scrolling. Once the child view exists, it links the
 * background to an AppBarScrollOffset, makes the app bar draggable, and hooks up tab and row
 * clicks. The observers then build the pager each time draw details arrive. Vikinglotto gets only
 * a profit tab, and every other draw type gets a result tab followed by a profit tab. The selected
 * tab index is saved in onDestroyView and restored when the pager is built again, and a warning
 * message is shown with a tappable link.
 */
package be.pelvitra.application.draw.pager

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.ViewPagerCustomDuration
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView
import be.pelvitra.application.app.customviews.gradientbackground.ResultsBackground
import be.pelvitra.application.base.fragment.BaseFragment
import be.pelvitra.application.binding.MainContentBinding
import be.pelvitra.application.draw.pager.ResultDetailsViewModel.CombinedDetailedResult
import be.pelvitra.application.results.profit.ProfitTabFragment
import be.pelvitra.application.results.profit.ResultDetailsProfitTabViewModel.ProfitDistribution
import be.pelvitra.application.result.scan.ScanTabFragment
import be.pelvitra.application.results2.ResultClickListener
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.opening.addClickable
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.convertToSpan

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import java.util.Date
import java.util.Locale

class ResultDetailsFragment :
    BaseToolbarFragment<MainContentBinding, ResultDetailsViewModel>() {

    /**
     * Created in setupGradientBackground and shared with the background view. Profit tab recyclers
     * attach to it, and onDestroyView detaches it and clears it.
     */
    private var scrollerBehavior: AppBarScrollOffset? = null
    /**
     * Saved from the tab layout in onDestroyView and applied as the pager's current item in the
     * next setupViewPager, so a recreated view reopens on the same tab. It starts at 0.
     */
    private var tabPosition = 0

    /**
     * Kept so the tab listener can map a tab position to its fragment. It is null before the first
     * pager setup and after onDestroyView.
     */
    private var pagerAdapter: ResultsPagerAdapter? = null

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // Returns without logging when no pager has been set up yet.
            val fragment = pagerAdapter?.getItem(tab.position) ?: return
            // The second argument reports whether the chosen tab holds the draw result fragment
            // rather than the profit fragment.
            AnalyticsHelper.trackDrawGame(
                viewModel.currentLangCode,
                fragment is ScanTabFragment,
                viewModel.drawType
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

    /**
     * Runs the setup steps that need the child binding. setupGradientBackground creates the
     * scroller that profit tabs later attach to in onAttachFragment.
     */
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        setupGradientBackground()
        attachAppBarDragDisabler(getChildBinding().appBar)
        setupRowClickListener()
        getChildBinding().tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun attachAppBarDragDisabler(appBarLayout: AppBarLayout) {
        val listener =
            AppBarDragDisabler(appBarLayout)
        // The work is deferred to the next global layout pass, and the listener removes itself
        // after its first call.
        appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // Installs a drag callback that always allows dragging the app bar, then removes itself.
    class AppBarDragDisabler(private val appBarLayout: AppBarLayout) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // If the app bar's layout params are not CoordinatorLayout ones, or its behavior is
            // not an AppBarLayout.Behavior, behavior is null and no callback is set. The listener
            // is still removed.
            val behavior =
                (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior
                    ?.let { it as? AppBarLayout.Behavior }
            behavior?.setDragCallback(AlwaysDraggableCallback())
            appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        private class AlwaysDraggableCallback : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = true
        }
    }

    override fun initViews() {
        // The label comes from the view model's string lookup and is shown as the toolbar's
        // secondary text. onChildReady gives it its click action.
        val playNowText = viewModel.getString("Common.play_now_button")
        showSecondaryText(playNowText)
    }

    override fun onChildReady() {
        super.onChildReady()
        // White text on a transparent toolbar lets the gradient background show through.
        setColors(
            backgroundColor = R.color.transparent,
            valueColor = R.color.color_white,
            titleColor = R.color.color_white
        )

        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back_white))
        setPrimaryClickListener { requestBackNavigation() }

        binding.toolbar.valueText.setTypeface(null, Typeface.NORMAL)

        // Logs the tap, then follows the view model's redirect URL as a deep link.
        setSecondaryClickListener {
            AnalyticsHelper.trackPlayNow(viewModel.currentLangCode, viewModel.drawType)
            handleDeepLink(viewModel.redirectUrl)
        }
    }

    override fun getViewModelVariableId(): Int = 96

    override fun getContentLayoutId(): Int =
        R.layout.fragment_result_details

    override fun getViewModelClass(): Class<ResultDetailsViewModel> =
        ResultDetailsViewModel::class.java

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Each non-null combined result is handed back to the view model to populate its fields.
        // Null values are ignored.
        viewModel.combinedResult.observe(viewLifecycleOwner, object : Observer<CombinedDetailedResult?> {
            override fun onChanged(t: CombinedDetailedResult?) {
                t ?: return
                viewModel.populateResult(t)
            }
        })
        // Repaints the background for each non-null value. setupGradientBackground applies a value
        // that is already present at setup time.
        viewModel.gradientBackground.observe(viewLifecycleOwner, object : Observer<ResultsBackground?> {
            override fun onChanged(t: ResultsBackground?) {
                t ?: return
                getChildBinding().background.applyBackground(t)
            }
        })
        // Builds the pager only when both draw details and a combined result are present. This
        // observer fires only on drawDetails changes, so a combined result that arrives later does
        // not build the pager by itself.
        viewModel.drawDetails.observe(viewLifecycleOwner, object : Observer<ProfitDistribution?> {
            override fun onChanged(profitDistribution: ProfitDistribution?) {
                val combinedResult = viewModel.combinedResult.value
                if (profitDistribution != null && combinedResult != null) {
                    val profitFragment = createProfitDistributionFragment(profitDistribution)
                    // The draw type decides the tab order. For example, Vikinglotto has the profit
                    // tab at position 0, while other types have the result tab at 0 and the profit
                    // tab at 1.
                    val fragmentList: List<BaseFragment<*, *>> = when (viewModel.drawType) {
                        DrawType.Vikinglotto -> listOf(profitFragment)
                        else -> {
                            val resultFragment = createDrawResultFragment(combinedResult)
                            listOf(resultFragment, profitFragment)
                        }
                    }
                    // Each new value builds a new adapter with new fragment instances.
                    setupViewPager(getChildBinding().viewPager, fragmentList)
                }
            }
        })
        viewModel.warningMessage.observe(viewLifecycleOwner, WarningMessageObserver(this))
    }

    /**
     * A profit tab gets an action that, once its view exists, attaches its recycler to the shared
     * scroller. If scrollerBehavior is null at that moment, nothing is attached.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is ProfitTabFragment) {
            childFragment.setOnViewCreatedAction {
                scrollerBehavior?.attachRecyclerView(childFragment.profitRecycler)
            }
        }
    }

    /**
     * Detaches the scroller and drops the adapter before the view goes away. It also records the
     * selected tab so that a recreated view returns to it.
     */
    override fun onDestroyView() {
        scrollerBehavior?.detach()
        scrollerBehavior = null
        pagerAdapter = null
        getChildBinding().tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        getChildBinding().tabLayout.let {
            // TabLayout reports -1 here when no tab is selected, and that value is stored as it
            // is.
            setTabPosition(it.selectedTabPosition)
        }
        super.onDestroyView()
    }

    /**
     * Restores the activity menu and reapplies the background view's current color.
     */
    override fun resetActivityUi() {
        resetActivityMenu()
        applyBackgroundColor(getChildBinding().background.bgrColor)
    }

    /**
     * The scroller links the app bar and the pager, and the background view receives it. Each
     * gradient change tints the menu item and the root with the first color.
     */
    private fun setupGradientBackground() {
        val scroller = AppBarScrollOffset(
            getChildBinding().appBar,
            getChildBinding().viewPager
        )

        scrollerBehavior = scroller

        getChildBinding().background.apply {
            this.scroller = scroller
            onGradientChangeListener = object : GradientBackgroundView.OnGradientChangeListener {
                override fun onGradientChanged(color1: Int, color2: Int, color3: Int) {
                    applyBackgroundColor(color1)
                }
            }
        }
        // Applies a background the view model already holds. If it holds none, this returns early
        // and the observer applies the value later.
        val gradientBackground = viewModel.gradientBackground.value
            ?: return
        getChildBinding().background.applyBackground(gradientBackground)
    }

    private fun setupViewPager(
        pager: ViewPagerCustomDuration,
        resultFragments: List<BaseFragment<*, *>>
    ) {
        // Unbinds the tab layout before the adapter is replaced. The final step binds it again, so
        // the tabs are rebuilt from the new adapter's titles.
        getChildBinding().tabLayout.setupWithViewPager(null)

        val tabTitles = viewModel.tabTitles
        pagerAdapter = ResultsPagerAdapter(
            childFragmentManager,
            resultFragments,
            tabTitles
        )
        pager.adapter = pagerAdapter
        // The false argument keeps the pager's normal child drawing order for the fade
        // transformer.
        pager.setPageTransformer(false, FadePageTransformer())
        pager.scrollDuration = 875
        // Restores the saved tab after the new adapter is set.
        pager.currentItem = tabPosition

        getChildBinding().tabLayout.setupWithViewPager(pager)
    }

    private fun createProfitDistributionFragment(profitDistribution: ProfitDistribution): ProfitTabFragment {
        val args = Bundle()
        // Passing the data through arguments keeps it with the fragment when the fragment manager
        // recreates it.
        args.putSerializable("profit_distribution", profitDistribution)
        return ProfitTabFragment().apply {
            arguments = args
        }
    }

    /**
     * The result tab receives the ticket number, scan origin, draw type, date and the combined
     * result's detailed draw model as arguments.
     */
    private fun createDrawResultFragment(combinedResult: CombinedDetailedResult): ScanTabFragment {
        val args = Bundle().apply {
            putString("ticket_number_key", viewModel.ticketNumber)
            putBoolean("open_from_scan", viewModel.openFromScan)
            putSerializable("draw_type_args", viewModel.drawType)
            putString("draw_date_key", viewModel.drawDate)
            putSerializable("draw_result_args", combinedResult.detailedDrawModel)
        }

        return ScanTabFragment().apply {
            arguments = args
        }
    }

    /**
     * Inserts the current language code, uppercased with the default locale, into the play-history
     * address and opens it through RedirectManager.
     */
    private fun onWarningMessageClick() {
        val language = viewModel.currentLangCode
        val url =
            String.format(
                "https://www.games-portal.example/%1\$s/playerAccount/playHistory/drawGames?mtx_linkid=nativeapp_results_vikinglotto_speelrekening_1",
                language.uppercase(Locale.getDefault())
            )
        RedirectManager.openUrl(url, context)
    }

    private fun setTabPosition(position: Int) {
        tabPosition = position
    }

    private fun setupRowClickListener() {
        // Only title clicks act. The title string itself is followed as a deep link, with null
        // turned into an empty string, after the bonus-code check is logged.
        getChildBinding().drawResult.setRowClickListener(object : ResultClickListener {
            override fun onStatisticsClick() {}

            override fun onDrawClick(id: String?) {}

            override fun onDateClick(date: Date?) {}

            override fun onTitleClick(title: String?) {
                val language = viewModel.currentLangCode
                AnalyticsHelper.trackCheckBonusCode(language, viewModel.drawType)
                handleDeepLink(title.orEmpty())
            }
        })
    }

    /**
     * Keeps the activity menu item and the root view in the same color.
     */
    private fun applyBackgroundColor(@ColorInt color: Int) {
        setActivityMenuItem(color)
        binding.root.setBackgroundColor(color)
    }

    /**
     * Renders each non-null warning as a span in which the gaming account text becomes clickable.
     * Tapping it opens the play history through onWarningMessageClick.
     */
    private class WarningMessageObserver(private val fragment: ResultDetailsFragment) :
        Observer<String?> {

        override fun onChanged(warningMessage: String?) {
            warningMessage?.let { message ->
                val span = WarningSpanBuilder(fragment.viewModel.gamingAccountText, fragment)
                val spannable = message.convertToSpan(span)
                // LinkMovementMethod is what lets clickable spans in the text view receive taps.
                fragment.getChildBinding().secondText.movementMethod = LinkMovementMethod.getInstance()
                fragment.getChildBinding().secondText.text = spannable
            }
        }

        /**
         * Function object passed to convertToSpan. It adds the gaming account text as a clickable
         * part of the builder.
         */
        private class WarningSpanBuilder(
            private val text: String,
            private val fragment: ResultDetailsFragment
        ) : (SpannableStringBuilder) -> Unit {

            override fun invoke(p1: SpannableStringBuilder) {
                applyLinkSpan(p1)
            }

            private fun applyLinkSpan(p1: SpannableStringBuilder) {
                p1.addClickable(
                    text,
                    true,
                    WarningClickAction(fragment)
                )
            }

            /**
             * Click action for the span. It calls back into the fragment so the URL is built with
             * the current language at tap time.
             */
            private class WarningClickAction(
                private val fragment: ResultDetailsFragment
            ) : () -> Unit {

                override fun invoke() {
                    fragment.onWarningMessageClick()
                }
            }
        }
    }
}
