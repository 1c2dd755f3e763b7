/*
 * Shows the outcome of a ticket scan. The view model supplies colour, list items, result events
 * and the spotlight game as observables. This fragment turns them into a tinted toolbar and page,
 * a list of participated draws, dialogs and navigation. Views are wired in onChildViewCreated and
 * observers attach in observeViewModel. Colour is applied in three places: the activity menu item,
 * the toolbar root and the scroll container. The showcase tooltip and resetActivityUi both restore
 * the menu item from the current icon colour. One-shot events are read through
 * getContentIfNotHandled, so each result is handled once even if observation starts again.
 */
package be.pelvitra.application.scanresult

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.containeractivity.ContainerActivity
import be.pelvitra.application.app.customviews.i.ShowcaseDualListener
import be.pelvitra.application.app.customviews.showcase.ShowcaseTooltip
import be.pelvitra.application.binding.GameSpotlightBinding
import be.pelvitra.application.binding.InfoBinding
import be.pelvitra.application.binding.ToolbarBaseBinding
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.mvvm.recycler.SpacingItemDecoration
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.draw.pager.ResultDetailsFragment
import be.pelvitra.application.scan.ScanResult
import be.pelvitra.application.participateddraws.ParticipatedDrawItem
import be.pelvitra.application.participateddraws.ParticipatedDrawListener
import be.pelvitra.application.participateddraws.ParticipatedDrawModel
import be.pelvitra.application.pushnotifications.PushNotificationsFragment

class ScanResultsFragment : BaseToolbarFragment<GameSpotlightBinding, ScanResultViewModel>() {


    private var tooltip: ShowcaseTooltip? = null
    /**
     * While the showcase overlay is up, the menu item gets the overlay colour blended over the
     * icon colour, so it looks dimmed like the rest of the screen. When the overlay ends, the
     * plain icon colour comes back. Nothing happens if the icon colour has not been loaded yet.
     */
    private val showcaseListener = object : ShowcaseDualListener {
        override fun onShowcaseStart() {
            viewModel.getIconResource().value?.let {
                val background = ContextCompat.getColor(requireActivity(), R.color.showcase_background)
                val newColor = ColorUtils.compositeColors(background, it)
                setActivityMenuItem(newColor)
            }
        }

        override fun onShowcaseEnd() {
            viewModel.getIconResource().value?.let {
                setActivityMenuItem(it)
            }
        }
    }

    var participatedDrawsAdapter: SimpleBindingAdapter<InfoBinding, ParticipatedDrawItem>? = null

    override fun getContentLayoutId() = R.layout.fragment_scan_results
    override fun getViewModelClass() = ScanResultViewModel::class.java
    override fun getViewModelVariableId() = 102

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        bindClickListeners()
        // The isPressed check limits this handler to changes the user makes by touch, so changes
        // set from code do not reach the view model.
        getChildBinding().notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val notificationsEnabled = areNotificationsEnabled()
                // When the user switches on alerts but notifications are off in the system,
                // toggle() puts the switch back and the user is sent to the notifications screen.
                // Otherwise the new state is stored.
                if (isChecked && !notificationsEnabled) {
                    buttonView.toggle()
                    navigateTo(PushNotificationsFragment::class.java, ContainerActivity::class.java, null)
                } else viewModel.setNotificationsEnabled(isChecked)
            }
        }
        getChildBinding().statusText.movementMethod = LinkMovementMethod.getInstance()
        getChildBinding().footerText.movementMethod = LinkMovementMethod.getInstance()
        setupParticipatedDraws(getChildBinding().recyclerView)
        getChildBinding().recyclerView.isNestedScrollingEnabled = false
        // The neutral colour is a placeholder until the icon colour observer supplies the real
        // one.
        applyColorScheme(ContextCompat.getColor(getChildBinding().root.context, R.color.neutral1))
        getChildBinding().titleText.setOnClickListener {
            // The delayed transition animates the layout change that toggleDetails causes.
            TransitionManager.beginDelayedTransition(getChildBinding().rootLayout)
            viewModel.toggleDetails()
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyDefaultColors()
        (binding as ToolbarBaseBinding).toolbar.root.setBackgroundColor(Color.TRANSPARENT)
        setPrimaryDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_back_white))
        setPrimaryClickListener {
            requestBackNavigation()
        }
        setSecondaryTextStyle(0)
    }

    override fun initViews() {
        val title = viewModel.getString("Common.scan_result_title")
        setTitle(title)
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.getIconResource().observe(viewLifecycleOwner, Observer {
            it?.let {
                applyColorScheme(it)
            }
        })

        viewModel.getResultItems().observe(viewLifecycleOwner, Observer {
            it?.let {
                participatedDrawsAdapter?.submitItems(it)
                // The scroll to the top waits 50 ms so the new items can lay out first. If the
                // view is gone by the time it runs, getChildBinding throws IllegalStateException,
                // which is logged instead of crashing.
                getChildBinding().scrollContainer.postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            getChildBinding().scrollContainer.scrollTo(0, 0)
                        } catch (ex: IllegalStateException) {
                            Log.e("ScanResultsFragment", "Failed to access child binding.")
                        }
                    }
                }, 50)
            }
        })

        viewModel.getScanResultState().observe(viewLifecycleOwner, Observer {
            // Each scan result is handled only once. The secondary toolbar view is hidden before
            // the view model processes it.
            it?.getContentIfNotHandled()?.let {
                setSecondaryVisibility(View.GONE)
                viewModel.handleResponse(it)
            }
        })

        viewModel.getAlertEvent().observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let {
                // A success only passes its parameters to the view model. An error opens a dialog
                // whose button navigates back.
                when (it) {
                    is ScanResult.Success -> viewModel.setScanParams(it.scanResultParams)
                    is ScanResult.Error -> showResultDialog(it)
                }
            }
        })

        viewModel.getTicketPopup().observe(viewLifecycleOwner, Observer {
            it?.let { game ->
                game.data?.gameInSpotlight?.let {
                    val title = viewModel.buildReportUrl()
                    getChildBinding().spotlightGame.bind(game) {
                        handleDeepLink(title)
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Details are toggled on pause only while the view model reports loading.
        if (viewModel.getLoading().value == true) {
            viewModel.toggleDetails()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.refreshNotifications()
    }

    override fun onStop() {
        // The tooltip is dismissed and dropped on stop so it does not outlive the visible screen.
        tooltip?.dismiss()
        tooltip = null
        super.onStop()
    }

    /**
     * The menu item is restored to the current icon colour before the activity menu is reset.
     */
    override fun resetActivityUi() {
        viewModel.getIconResource().value?.let {
            setActivityMenuItem(it)
        }
        resetActivityMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun buildTooltip(): ShowcaseTooltip {
        // The logo is both target and anchor, and a tap dismisses the tooltip. The listener
        // handles menu item tinting while it shows.
        return ShowcaseTooltip.Builder(requireActivity())
            .setCustomView(createTooltipBubble())
            .setListener(showcaseListener)
            .setTarget(getChildBinding().logo)
            .setDismissOnClick(true)
            .setAnchor(getChildBinding().logo)
            .build()
    }

    private fun createTooltipBubble(): View {
        // The bubble is inflated without a parent, so its layout params are set by hand: full
        // width, wrapped height and the showcase margin on both sides.
        val bubble = layoutInflater.inflate(R.layout.show_case_tooltip_bubble, null)
        val tv = bubble.findViewById<View>(R.id.show_case_tooltip_bubble_tv) as TextView
        tv.text = viewModel.getString("Common.scanned_ticket_tooltip")
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val horizontalMargin = resources.getDimension(R.dimen.showcase_view_bubble_layout_margin_start_end).toInt()
            setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
        bubble.layoutParams = params
        return bubble
    }

    private fun setupParticipatedDraws(view: RecyclerView) {
        participatedDrawsAdapter = SimpleBindingAdapter<InfoBinding, ParticipatedDrawItem>(80)
            .apply {
                setRowClickListener(97, object : ParticipatedDrawListener {
                    override fun onParticipatedDrawSelected(participatedDrawModel: ParticipatedDrawModel) {
                        // Rows without results do nothing. Otherwise the comparison is tracked
                        // with the current language, scan status and game type before the draw
                        // details open.
                        if (participatedDrawModel.haveResults) {
                            AnalyticsHelper.trackCompareResults(
                                viewModel.currentLangCode,
                                viewModel.getScanStatus(),
                                viewModel.getGameType()
                            )
                            openDrawDetails(participatedDrawModel.drawDate)
                        }
                    }
                })
            }

        view.adapter = participatedDrawsAdapter
        // Items are spaced by the 8dp margin resource through SpacingItemDecoration.
        val divider = view.resources.getDimensionPixelOffset(R.dimen.margin_8dp)
        view.addItemDecoration(SpacingItemDecoration(divider))
    }

    private fun openDrawDetails(drawDate: String?) {
        val bundle = Bundle()
        bundle.putString("draw_id_key", viewModel.getGameType().toString())
        bundle.putString("draw_date_key", drawDate)
        // The ticket number is optional; when getTicketNumber returns null, the key holds null.
        bundle.putString("ticket_number_key", viewModel.getTicketNumber()?.serialize())
        bundle.putBoolean("open_from_scan", true)
        // open_from_settings is added only when the host activity is a ContainerActivity.
        // open_from_scan is always set.
        if (activity is ContainerActivity) {
            bundle.putBoolean("open_from_settings", true)
        }
        navigateToFragment(ResultDetailsFragment::class.java, bundle)
    }

    private fun bindClickListeners() {
        getChildBinding().secondaryButton.setOnClickListener {
            // The secondary button opens the action text as a deep link, unless a call number is
            // available, in which case it dials that number instead.
            if (!viewModel.canCallNumber())
                handleDeepLink(viewModel.getActionText())
            else RedirectManager.dialPhone(viewModel.getCallNumber(), it.context)
        }
        getChildBinding().primaryButton.setOnClickListener {
            AnalyticsHelper.trackScanAgain(
                viewModel.currentLangCode,
                viewModel.getGameType()
            )
            requestBackNavigation()
        }
        getChildBinding().logo.setOnClickListener {
            AnalyticsHelper.trackScanResultTooltip(
                viewModel.currentLangCode,
                viewModel.getGameType()
            )
            // Each logo tap builds a new tooltip and replaces the stored reference, which onStop
            // later dismisses.
            tooltip = buildTooltip()
            tooltip?.show()
        }
    }

    /**
     * The same colour goes to the menu item, the toolbar root and the scroll container, so the
     * header and content read as one surface.
     */
    private fun applyColorScheme(color: Int) {
        setActivityMenuItem(color)
        (binding as ToolbarBaseBinding).root.setBackgroundColor(color)
        getChildBinding().scrollContainer.setBackgroundColor(color)
    }

    private fun showResultDialog(scanResult: ScanResult.Error) {
        val title = scanResult.title
        val message = scanResult.message
        val buttonText = viewModel.getString("Common.ok_capital")
        InformationDialog.Factory.create(
            dialogTitle = title,
            dialogMessage = message,
            positiveBtnString = buttonText,
            onButtonClick = { requestBackNavigation() }
        ).showDialog(childFragmentManager)
    }

}
