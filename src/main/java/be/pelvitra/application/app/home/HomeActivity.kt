/*
 * Hosts the home screen: a bottom navigation bar whose five menu ids map, via tabClassNames, to
 * tab fragments that are built lazily, cached in tabFragments and swapped into one container with
 * their class name as tag. A selection goes through onNavigationItemSelected to showTab, and
 * currentTab is the tab that receives back presses, deep links, refreshes and fragment navigation.
 * A deep link either switches tabs by carrying the destination in the target tab's arguments, or
 * waits in pendingDeepLink until a short post in onCreate runs. A view-model flag drives the
 * notification-permission prompt and the scan tutorial, and a chain of information dialogs asks
 * for a rating or for feedback.
 */
package be.pelvitra.application.app.home

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.app.containeractivity.ContainerActivity
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleListener
import be.pelvitra.application.app.customviews.showcase.ShowcaseView
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.binding.MainNavigationBaseBinding
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.draw.summary.GiveUsFeedbackFragment
import be.pelvitra.application.navigation.Destination
import be.pelvitra.application.util.AppInitializerProvider
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.pushnotifications.PushNotificationsFragment
import be.pelvitra.presentation.base.Screen
import app.prompt.PromptType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale

class HomeActivity : BaseActivity<MainNavigationBaseBinding, HomeViewModel>(), BottomNavigationView.OnNavigationItemSelectedListener {
    
    /**
     * Deep link that arrived before any tab was current; the 20 ms post in onCreate consumes it
     * once and then clears it.
     */
    private var pendingDeepLink: Destination.ActionDestination? = null
    /**
     * Tab last passed to showTab, or restored from the fragment manager; while it is null,
     * delegating calls do nothing.
     */
    private var currentTab: HomeTabFragment<*>? = null

    /**
     * Cache of tab fragments keyed by menu item id, filled by instantiateTab and
     * restoreTabFragments so that each id reuses one instance.
     */
    private val tabFragments = SparseArray<HomeTabFragment<*>>()
    private var rootLayout: View? = null

    /**
     * Saved to and read back from the instance state under locationDefaultTabSelectionKey.
     */
    var isDefaultTabSelection = true

    var selectedLocation: LatLng? = null

    var isLocationSelected = false

    /**
     * Last menu id the user chose; it starts at 0 and is sent to analytics as the previous id
     * before being overwritten.
     */
    private var selectedTabId: Int = 0

    /**
     * Shared by the positive-rate and disappointed dialogs; whichever is shown first while it is
     * null builds it.
     */
    private var feedbackDialog: InformationDialog? = null
    private var scanFeedbackDialog: InformationDialog? = null

    /**
     * Kept as a single instance so onSaveInstanceState can remove it from the frame's message
     * queue.
     */
    private val tabCheckRunnable: Runnable = Runnable { checkCurrentTab() }

    // Hides the bottom navigation while the soft keyboard takes up the screen
    private val viewTreeObserver: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        rootLayout?.let {
            // Content height shrinks when the keyboard opens: a root of 2000 px and content of
            // 1200 px give 800 px, above the 200dp threshold (525 px at density 2.625), so the bar
            // is hidden.
            val diff = it.rootView.height - it.height
            val keyboardShowing = diff > resources.getDimensionPixelSize(R.dimen.value_200dp)
            binding.bottomNavigation.isVisible = !keyboardShowing
        }
    }
    private var rootLayoutAttached = false

    /**
     * True when free space on the data partition is below 300 MiB (314,572,800 bytes);
     * checkLowMemory shows the alert in that case.
     */
    private val hasEnoughStorage: Boolean
        get() {
            val bytesAvailable = StatFs(Environment.getDataDirectory().absolutePath).let {
                // Free bytes = available blocks × block size, computed as longs so large
                // partitions don't overflow Int.
                it.availableBlocksLong * it.blockSizeLong
            }
            val maxMemorySize = 300 * 1024 * 1024L // MB
            return bytesAvailable < maxMemorySize
        }
    override fun getExitMessage(): String = viewModel.getString("Common.exit_msg")

    override fun getViewModelVariableId(): Int = -1

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    fun isNavigationEnabled() = true

    override fun isUpdateCheckEnabled(): Boolean {
        return true
    }

    /**
     * With force, the check is deferred 100 ms on the frame view; otherwise it runs at once.
     */
    private fun postTabCheck(force: Boolean) {
        if (force) {
            binding.frame.postDelayed(tabCheckRunnable, 100)
        } else {
            checkCurrentTab()
        }
    }

    /**
     * Restores only the default-tab flag; tab fragments are restored separately in
     * onRestoreInstanceState.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        if (savedInstanceState.containsKey("locationDefaultTabSelectionKey")) {
            isDefaultTabSelection = savedInstanceState.getBoolean("locationDefaultTabSelectionKey")
        }
    }

    private fun checkLowMemory() {
        if (hasEnoughStorage) {
            showLowMemoryAlert()
        }
    }

    /**
     * Guarded by rootLayoutAttached so the keyboard listener is added only once and onDestroy
     * knows whether to remove it.
     */
    private fun attachLayoutListener() {
        if (!rootLayoutAttached) {
            rootLayout = window.decorView.findViewById(android.R.id.content)
            rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(viewTreeObserver)
            rootLayoutAttached = true
        }
    }

    /**
     * Runs for user taps and also for programmatic selectedItemId changes such as the one in
     * handleDeepLink; here the rate check runs immediately.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        showTab(item.itemId)
        postTabCheck(false)

        // Analytics receives the new id and the previously selected one, so selectedTabId must be
        // updated after this call.
        AnalyticsHelper.trackMenuNavigation(viewModel.currentLangCode, item.itemId, selectedTabId)
        selectedTabId = item.itemId
        return true
    }

    private fun showTab(tabItemId: Int) {
        val newTab = getOrCreateTab(tabItemId)
        currentTab = newTab
        val tag = getTabClassName(tabItemId)
        // The tag is the tab's class name, which restoreTabFragments later uses to find the
        // fragment again; each switch is also added to the back stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_home_container, newTab, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun popBackStackToRoot() {
        // Asks the current tab to refresh instead of popping fragments.
        currentTab?.requestActivityRefresh()
    }

    override fun onDeepLinkUnhandled(linkString: String, deepLink: Destination) {
        // An action destination switches or updates a home tab, and a view destination opens
        // ContainerActivity with the raw link string; other destination kinds are ignored.
        if (deepLink is Destination.ActionDestination) {
            handleDeepLink(deepLink)
        } else if (deepLink is Destination.ViewDestination) {
            val args = Bundle().apply {
                putString("deep_link_action_bundle_key", linkString)
            }
            navigateToActivity(ContainerActivity::class.java, args)
        }
    }

    private fun handleDeepLink(deepLink: Destination.ActionDestination) {
        val currentTabId = binding.bottomNavigation.selectedItemId
        // The cache of the currently selected tab is cleared first, whether or not the link moves
        // to another tab.
        getOrCreateTab(currentTabId).clearViewCache()
        val goToTab = currentTabId != deepLink.getActionId()
        if (goToTab) {
            // The destination travels in the target tab's arguments; selecting its id then goes
            // through onNavigationItemSelected, which shows that tab.
            val tab = getOrCreateTab(deepLink.getActionId())
            val args = tab.arguments ?: Bundle()
            args.putSerializable("deep_link_bundle_key", deepLink)
            tab.arguments = args
            binding.bottomNavigation.selectedItemId = deepLink.getActionId()
        } else {
            val currentTabLocal = currentTab
            // With no current tab yet, the link waits in pendingDeepLink; a tab that exists but
            // isn't added does not receive it.
            if (currentTabLocal == null) pendingDeepLink = deepLink
            else if (currentTabLocal.isAdded) currentTabLocal.handleDeepLink(deepLink)
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    private fun restoreTabFragments() {
        // Rebuilds tabFragments from the fragments the manager recreated, matching them by the
        // class-name tags set in showTab, so getOrCreateTab doesn't make duplicates; currentTab
        // becomes the tab for the selected menu id.
        val selectedId = binding.bottomNavigation.selectedItemId
        for ((id, claz) in tabClassNames) {
            val tabFragment = supportFragmentManager.findFragmentByTag(claz)
            // An id whose fragment was never shown has no tag match and is skipped; that tab is
            // built later on demand.
            if (tabFragment !is HomeTabFragment<*>) continue
            tabFragments.put(id, tabFragment)
            if (selectedId == id) {
                currentTab = tabFragment
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("locationDefaultTabSelectionKey", isDefaultTabSelection)
        // Drops any pending delayed tab check so it does not fire after the state is saved.
        binding.frame.removeCallbacks(tabCheckRunnable)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreTabFragments()
    }

    override fun setupViewModelObservers(lifecycleOwner: LifecycleOwner) {
        viewModel.getPushNotificationsHandled().observe(lifecycleOwner, Observer {
            // Null is ignored; false means the notification prompt hasn't been handled yet, and
            // true goes straight to the scan tutorial.
            it?.let {
                if (!it)
                    showPermissionsDialog()
                else
                    showScanTutorial()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        val applicationInitializer = AppInitializerProvider.initializer
        // Initialization runs before the listeners and the view model are set up.
        applicationInitializer.initialize(application)
        attachLayoutListener()
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        viewModel.initialize()
        // Only on a fresh start: after recreation the fragment manager restores the tabs and
        // onRestoreInstanceState refills the cache.
        if (savedInstanceState == null) {
            showTab(binding.bottomNavigation.selectedItemId)
            // Posted so that the tab from showTab is current before a deep link queued in
            // pendingDeepLink is handled.
            binding.bottomNavigation.postDelayed({
                pendingDeepLink?.let { handleDeepLink(it) }
                pendingDeepLink = null
            }, 20)
            postTabCheck(true)
        }
        // Runs on every creation, including recreation.
        checkLowMemory()
    }

    override fun onDestroy() {
        viewModel.unregisterPreferenceListener()
        if (rootLayoutAttached) {
            rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(viewTreeObserver)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onSelectNotificationsClick sets this flag before opening the notifications screen, so
        // the tutorial appears when the user returns here, and the flag is then reset.
        if (viewModel.isBubbleShown()) {
            showScanTutorial()
            viewModel.setBubbleShown(false)
        }
    }

    override fun onLocaleChanged(locale: Locale?) {
        updateMenuTitles()
    }

    private fun instantiateTab(tabItemId: Int): HomeTabFragment<*> {
        // Created by reflection from the class name in tabClassNames and cached right away.
        val tab = Fragment.instantiate(this, getTabClassName(tabItemId)) as HomeTabFragment<*>
        tabFragments.put(tabItemId, tab)
        return tab
    }

    private fun getOrCreateTab(tabItemId: Int): HomeTabFragment<*> {
        return tabFragments.get(tabItemId) ?: instantiateTab(tabItemId)
    }

    private fun getTabClassName(tabItemId: Int): String {
        // Throws for menu ids outside tabClassNames.
        return tabClassNames[tabItemId]?: throw IllegalArgumentException("Unknown tab id")
    }

    private fun getTabTitle(clickedId: Int): String {
        val key = when (clickedId) {
            R.id.action_scan -> "Common.scan_title"
            R.id.action_results -> "Common.results_title"
            R.id.action_home -> "Common.home_title"
            R.id.action_location -> "Common.pos_title"
            R.id.action_lotteryClub -> "Common.lottery_club_title"
            else -> throw IllegalArgumentException("Unknown tab id")
        }
        return viewModel.getString(key)
    }

    private fun updateMenuTitles() {
        with (binding.bottomNavigation.menu) {
            // Every menu item must carry one of the five ids handled in getTabTitle, or this
            // throws.
            for (i in 0 until size()) {
                getItem(i).title = getTabTitle(getItem(i).itemId)
            }
        }
    }

    private fun showLowMemoryAlert() {
        InformationDialog.create(
                viewModel.getString("Common.low_memory_alert_title"),
                viewModel.getString("Common.low_memory_alert_message"),
                viewModel.getString("Common.ok_capital"),
                viewModel.getString("Common.permissions_alert_settings_button"),
                { button ->
                    if (button == R.id.information_dialog_btn_negative) {
                        // The negative button is the settings action; the positive one only
                        // dismisses the dialog.
                        RedirectManager.openInternalStorageSettings(this)
                    }
                },
                cancelable = false, dismissOnClick = true)
                .showDialog(supportFragmentManager)
    }

    private fun showPermissionsDialog() {
        InformationDialog.create(
                viewModel.getString("Common.permissions"),
                viewModel.getString("Common.permissions_body"),
                viewModel.getString("Common.go_to_settings"),
                viewModel.getString("Common.not_now"),
                this::onSelectNotificationsClick, false)
                .showDialog(supportFragmentManager)
    }

    private fun onSelectNotificationsClick(button: Int) {
        // Marked handled whichever button is pressed.
        viewModel.markPushNotificationsHandled()
        if (button == R.id.information_dialog_btn_positive) {
            // Sets the flag that onResume checks, which defers the tutorial until the user comes
            // back from the notifications screen.
            viewModel.setBubbleShown(true)
            viewModel.updateTargetServer()
            openView(PushNotificationsFragment::class.java, ContainerActivity::class.java, null)
        } else {
            showScanTutorial()
        }
    }

    private fun showScanTutorial() {
        val customToast = ShowcaseView.Builder(this)
                .setHighlightView(binding.divider)
                .setTargetView(binding.divider)
                .setTutorialId("tutorial_view_id")
                .setDismissOnTouch(true)
                .setAnimated(true)
                .setBubbleViewModel(viewModel.getScanTutorialBubble())
                .setListener(object : ShowcaseBubbleListener {
                    override fun onShowcaseDismiss() {

                    }

                    override fun onShowcaseClick(type: PromptType) {
                        // Tapping the showcase restores the white status bar.
                        setStatusBarColorRes(R.color.color_white)
                    }

                })
                .setDelayMillis(1000)
                .setFullscreen(false)
                .setSkippable(false)
                .setBlockTouches(true)
                .build()
        // The status bar takes the showcase background after 1000 ms, matching
        // setDelayMillis(1000).
        if (!customToast.isShowing()) {
            customToast.show()
                    binding.divider.postDelayed({
                        setStatusBarColorRes(R.color.showcase_background)
                    }, 1000)
        }
    }

    private fun showDisappointedDialog() {
        if (feedbackDialog == null) {
            feedbackDialog = InformationDialog.create(
                    viewModel.getString("Common.pre_feedback_alert_title"),
                    viewModel.getString("Common.pre_feedback_alert_message"),
                    viewModel.getString("Common.pre_feedback_action_now"),
                    viewModel.getString("Common.pre_feedback_action_later"),
                    this::onDisappointedDialogClick, cancelable = false, dismissOnClick = true)
        }
        // Shown only when not already visible, so repeated triggers don't stack copies.
        if (feedbackDialog?.isVisible != true) feedbackDialog?.showDialog(supportFragmentManager)
    }

    private fun onDisappointedDialogClick(button: Int) {
        if (button == R.id.information_dialog_btn_positive) {
            // onFeedbackAction receives whether feedback was sent.
            GiveUsFeedbackFragment.create(::onFeedbackAction)
                    .showDialog(supportFragmentManager)
        } else {
            viewModel.onRateDialogDismissed()
        }
    }

    private fun onFeedbackAction(sent: Boolean) {
        if (sent) {
            // Sending feedback suppresses further rate prompts; closing without sending counts as
            // a dismissal.
            viewModel.suppressRateDialog()
        } else {
            viewModel.onRateDialogDismissed()
        }
    }

    private fun showPositiveRateDialog() {
        if (feedbackDialog == null) {
            feedbackDialog = InformationDialog.create(viewModel.getString("Common.positive_rate_title"),
                    viewModel.getString("Common.positive_rate_message_android"),
                    viewModel.getString("Common.positive_rate_action"),
                    viewModel.getString("Common.positive_rate_not_now"), this::onPositiveDialogClick, false, true)
        }
        if (feedbackDialog?.isVisible != true) feedbackDialog?.showDialog(supportFragmentManager)
    }

    private fun onPositiveDialogClick(button: Int) {
        if (button == R.id.information_dialog_btn_positive) {
            viewModel.suppressRateDialog()
            RedirectManager.openPlayStore(this)
        } else {
            viewModel.onRateDialogDismissed()
        }
    }

    private fun showScanFeedbackDialog() {
        // Clears the shared feedbackDialog so the next answer builds the positive or the
        // disappointed dialog fresh.
        feedbackDialog?.dismiss()
        feedbackDialog = null
        if (scanFeedbackDialog == null) {
            scanFeedbackDialog = InformationDialog.create(
                    viewModel.getString("Common.scan_feedback_alert_title"),
                    viewModel.getString("Common.scan_feedback_alert_message"),
                    viewModel.getString("Common.scan_feedback_action_positive"),
                    viewModel.getString("Common.scan_feedback_action_negative"),
                    this::onRateDialogClick, cancelable = false, dismissOnClick = true)
        }
        if (scanFeedbackDialog?.isVisible != true) scanFeedbackDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Entry point of the rating chain: a positive answer leads to the rate prompt, a negative one
     * to the feedback prompt.
     */
    private fun onRateDialogClick(button: Int) {
        if (button == R.id.information_dialog_btn_positive) {
            showPositiveRateDialog()
        } else {
            showDisappointedDialog()
        }
    }

    private fun checkCurrentTab() {
        // Skipped unless the view model wants the rate dialog; even then it appears only when a
        // tab other than ResultsHomeTabFragment (mapped to R.id.action_scan) is current.
        if (!viewModel.getShowRateDialog()) return
        val scanTabClassName = ResultsHomeTabFragment::class.java.canonicalName
        val currentTabLocal = currentTab
        if (currentTabLocal != null && scanTabClassName != null
                && currentTabLocal.javaClass.canonicalName != scanTabClassName) {
            showScanFeedbackDialog()
        }
    }

    override fun onBackPressed() {
        // The current tab gets the back press first; the default handling runs only when the tab
        // doesn't intercept it or there is no tab.
        if (currentTab?.interceptsBackPress() != true)
            super.onBackPressed()
    }

    override fun <T : Screen<*>> navigateToFragment(viewClass: Class<T>?, bundle: Bundle?) {
        // A null class is ignored; otherwise the current tab shows the screen by class name, and
        // nothing happens without a current tab.
        val canonicalName = viewClass?.canonicalName ?: return

        Log.d("HomeActivity", bundle?.toString() ?: "")
        currentTab?.showTab(canonicalName, bundle)
    }

    companion object {
        /**
         * Maps each menu id to a tab fragment class name; the names also serve as fragment tags.
         */
        private val tabClassNames: Map<Int, String> = mapOf(
                R.id.action_home to DefaultHomeTabFragment::class.java.canonicalName,
                R.id.action_results to TicketsHomeTabFragment::class.java.canonicalName,
                R.id.action_scan to ResultsHomeTabFragment::class.java.canonicalName,
                R.id.action_location to BonusHomeTabFragment::class.java.canonicalName,
                R.id.action_lotteryClub to WelraDorHomeTabFragment::class.java.canonicalName
        )
    }
}
