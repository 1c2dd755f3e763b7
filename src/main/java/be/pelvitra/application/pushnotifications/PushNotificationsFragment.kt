package be.pelvitra.application.pushnotifications

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.settings.SettingsViewModel
import be.pelvitra.application.ui.settings.notifications.push.PushAdapter
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationListener
import be.pelvitra.application.ui.settings.notifications.push.model.PushNotification
import be.pelvitra.application.binding.ListHeaderBinding
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.ui.fragment.BaseFragment.StoreScope
import be.pelvitra.application.analytics.AnalyticsHelper

class PushNotificationsFragment : BaseToolbarFragment<ListHeaderBinding, SettingsViewModel>() {

    private val adapter = PushAdapter()

    override fun getViewModelClass() = SettingsViewModel::class.java

    // Data binding variable id
    override val viewModelVariableId: Int
        get() = 108

    override val contentLayoutId: Int
        get() = R.layout.push_notifications_fragment

    override fun getStoreScope(): StoreScope = StoreScope.ACTIVITY

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change made in system settings while away shows up when
        // returning.
        viewModel.updateNotificationsEnabled(areNotificationsEnabled())
    }

    private fun refreshPushState() {
        val pushEnabled = areNotificationsEnabled()
        viewModel.setPushEnabled(pushEnabled)

        if (!pushEnabled) {
            // Runs once per view creation, from onChildViewCreated.
            showNotificationsDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun interceptsBackPress(): Boolean {
        // Settings are saved on every back press, before the default handling decides the result.
        viewModel.saveSettings()
        return super.interceptsBackPress()
    }

    override fun initViews() {
        val toolbarTitle = viewModel.localizeString("Common.push_notifications")
        setToolbarTitle(toolbarTitle)
    }

    override fun onChildViewCreated(view: View) {
        super.onChildViewCreated(view)
        setupNotificationList(childBinding.pushNotificationRv)
        AnalyticsHelper.trackPushMessages(viewModel.currentLangCode)
        refreshPushState()
    }

    private fun setupNotificationList(list: RecyclerView) {
        // The adapter outlives the view, so each new view replaces the listener.
        adapter.setListener(object : PushNotificationListener {
            override fun onNotificationToggled(
                notification: PushNotification,
                isEnabled: Boolean
            ) {
                val areEnabled = areNotificationsEnabled()
                // Switching on while system notifications are off keeps the current state
                if (!isEnabled && !areEnabled) {
                    showNotificationsDialog()
                    viewModel.updateNotificationState(
                        notification,
                        isEnabled
                    )
                } else {
                    viewModel.updateNotificationState(
                        notification,
                        !isEnabled
                    )
                }
            }
        })
        list.adapter = adapter
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        val context = childBinding.root.context
        setPrimaryDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_back))
        setPrimaryClickListener(View.OnClickListener { v: View? ->
            requestBackNavigation()
        })
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.lotterySections.observe(
            viewLifecycleOwner,
            Observer { sections: List<RecyclerItem>? ->
                if (sections != null) {
                    adapter.submitItems(sections)
                }
            })
    }
}
