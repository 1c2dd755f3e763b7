/*
 * Shows the settings screen as a recycler list inside the toolbar fragment and routes each row
 * click to another screen or dialog. The view model comes from activity scope. The observers set
 * up in observeViewModel feed results back into it: settings results set its state, unread counts
 * update the message count, and successful message details lead to deletion. Setting items fill
 * the adapter, which is created in onChildViewCreated and cleared in onDestroyView, so the
 * fragment holds no adapter while it has no view.
 */
package be.pelvitra.application.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.settings.html.HtmlSettingsFragment as HtmlFragment
import be.pelvitra.application.base.fragment.BaseFragment.StoreScope
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.RecyclerBaseBinding2 as SettingsFragmentBinding
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.ui.settings.overview.SettingRowClickListener
import be.pelvitra.application.ui.settings.overview.SettingsAdapter
import be.pelvitra.application.contactus.ContactUsFragment
import be.pelvitra.application.draw.summary.GiveUsFeedbackFragment
import be.pelvitra.application.draw.result.LanguageFragment
import be.pelvitra.application.messages.MessagesFragment
import be.pelvitra.application.pushnotifications.PushNotificationsFragment
import be.pelvitra.application.yourscans.YourScansFragment
import be.pelvitra.service.base.model.Status

class SettingsFragment : BaseToolbarFragment<SettingsFragmentBinding, SettingsViewModel>(), SettingRowClickListener {

    /**
     * Nullable because it exists only while a view does. The items observer reaches it through a
     * safe call.
     */
    private var adapter: SettingsAdapter? = null

    override fun getContentLayoutId(): Int = R.layout.settings_fragment

    override fun getViewModelVariableId(): Int = 107

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun getStoreScope(): StoreScope = StoreScope.ACTIVITY

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // This observer is tied to the fragment itself rather than the view owner and does
        // nothing. It keeps the event stream observed for the whole fragment lifetime, across view
        // recreation.
        viewModel.messagesChangeEvents.observe(this, NoOpObserver)

        // Owned by the view, so a recreated view does not add a second observer. A successful
        // message detail leads to deleting that message. A null id is passed on unchanged.
        viewModel.messageDetail.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                if (it.status == Status.SUCCESS) {
                    viewModel.deleteMessage(it.data?.id)
                }
            }
        })

        // A null result passes a null status to setState.
        viewModel.settingsResult.observe(viewLifecycleOwner, Observer { result ->
            viewModel.setState(result?.status)
        })

        // Null item lists are ignored. If the adapter has not been created yet, the safe call
        // drops the items.
        viewModel.settingItems.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                adapter?.submitItems(items)
            }
        })

        viewModel.unreadCount.observe(viewLifecycleOwner, Observer { count ->
            if (count != null) {
                viewModel.updateMessageCount(count)
            }
        })
    }


    override fun initViews() {
        // The title is looked up by localization key through the view model.
        val title = viewModel.getString("Common.settings_title")
        setTitle(title)
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        val drawable = ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back)
        setPrimaryDrawable(drawable)
        // The back arrow finishes the whole activity, not just this fragment.
        setPrimaryClickListener(View.OnClickListener { activity?.finish() })
    }

    override fun onChildViewCreated(root: View?) {
        super.onChildViewCreated(root)
        val recycler = getChildBinding().recyclerView
        setupRecycler(recycler)
        // This tracks the settings screen with the current language code each time a view is
        // created.
        AnalyticsHelper.trackSettings(viewModel.currentLangCode)
    }

    private fun setupRecycler(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(view.context)
        // The fragment is its own row click listener, so both onSettingClicked and
        // onSettingRowClicked land here.
        adapter = SettingsAdapter(this)
        view.adapter = adapter
    }

    override fun onSettingClicked(setting: Setting) {
        val arguments = Bundle()

        // Each listed key has a fixed destination; for example, Common.faq opens the FAQ link. Any
        // other key opens the HTML screen with the key and name as arguments, which is the only
        // case that fills the bundle.
        when (setting.key) {
            "Common.settings_language" -> navigateToFragment(LanguageFragment::class.java)
            "Common.settings_scans" -> navigateToFragment(YourScansFragment::class.java)
            "Common.faq" -> openFaq()
            "Common.contact_us" -> navigateToFragment(ContactUsFragment::class.java)
            "Common.give_us_feedback" -> openFeedback()
            "Common.push_notifications" -> navigateToFragment(PushNotificationsFragment::class.java)
            else -> {
                arguments.putString("setting", setting.key)
                arguments.putString("setting_name", setting.name)
                navigateToFragment(HtmlFragment::class.java, arguments)
            }
        }
    }

    override fun onSettingRowClicked() {
        val arguments = Bundle()
        // The messages screen gets the view model's message links as a serializable, together with
        // the messages setting key.
        arguments.putSerializable("logo_map_key", viewModel.messageLinks)
        arguments.putString("setting", "Common.settings_messages")
        navigateToFragment(MessagesFragment::class.java, arguments)
    }

    private fun openFaq() {
        // The FAQ link is read from the latest settings result. If nothing has loaded yet or the
        // result has no link, the click does nothing and no FAQ event is tracked.
        val faqUrl = viewModel.settingsResult.value?.data?.faqUrl
        if (faqUrl != null) {
            handleDeepLink(faqUrl)
            AnalyticsHelper.trackFaq(viewModel.currentLangCode)
        }
    }

    private fun openFeedback() {
        // The feedback dialog is shown only when isActivityFlagSet is true; otherwise the click is
        // ignored.
        if (isActivityFlagSet) {
            GiveUsFeedbackFragment.create().showDialog(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before the base teardown, so the fragment keeps no adapter
        // reference once the view is gone.
        adapter = null
        super.onDestroyView()
    }

    /**
     * A single stateless observer that exists only to keep messagesChangeEvents observed.
     */
    private object NoOpObserver : Observer<Unit> {
        override fun onChanged(value: Unit) {
            // no-op
        }
    }
}
