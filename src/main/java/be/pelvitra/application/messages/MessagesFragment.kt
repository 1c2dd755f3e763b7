/*
 * Shows the message list through MessageListAdapter and SettingsViewModel. Tapping a row saves the
 * adapter's items to the view model and follows a deep link looked up by message id in the
 * "logo_map_key" argument. Swiping a row removes it from the adapter and asks the view model to
 * delete it. Swiping is enabled only while the network is connected. Going back copies the
 * adapter's items into viewModel.messages, and the empty-state button opens
 * PushNotificationsFragment.
 */
package be.pelvitra.application.messages

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import be.appsolution.pelvitra.R
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.ListStateBinding
import be.pelvitra.application.messages2.MessageHolderModel
import be.pelvitra.application.messages2.MessageListAdapter
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.pushnotifications.PushNotificationsFragment
import be.pelvitra.application.settings.SettingsViewModel
import be.pelvitra.application.base.fragment.BaseFragment.StoreScope
import be.pelvitra.application.ui.swipe.SwipeDeleteCallback
import be.pelvitra.service.base.model.Status

class MessagesFragment : BaseToolbarFragment<ListStateBinding, SettingsViewModel>() {

    private var messagesAdapter: MessageListAdapter? = null

    private var swipeCallback: SwipeDeleteCallback? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)


        val list = getChildBinding().recyclerView


        messagesAdapter = MessageListAdapter(object : MessageSelectListener {
            override fun onMessageSelected(msgId: String) {


                // Without this argument the tap is ignored: the messages are not saved and no link
                // is followed.
                val logoMap = arguments?.getSerializable("logo_map_key") ?: return

                messagesAdapter?.getMessageItems()?.let {
                    viewModel.saveMessages(it)
                }

                // If the argument is not a string map or has no entry for msgId, an empty string
                // is passed to handleDeepLink.
                handleDeepLink((logoMap as? HashMap<String, String>)?.get(msgId) ?: "")


            }
        })
        list.adapter = messagesAdapter

        // The helper is only created here; onStateChanged attaches it to the list once the
        // connection state is known.
        swipeCallback  = SwipeDeleteCallback(::onItemSwiped, getChildBinding().root.context,viewModel.getString("Common.delete_label") )
        swipeCallback?.let { itemTouchHelper = ItemTouchHelper(it) }
        getChildBinding().noItemsLayout.button.setOnClickListener {
            navigateToFragment(PushNotificationsFragment::class.java)
        }


    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()


        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
        setPrimaryClickListener(View.OnClickListener {
            requestBackNavigation()
        })

    }

    override fun interceptsBackPress(): Boolean {
        // Stores the adapter's current items, including removals from swipes, before leaving. It
        // falls back to an empty list if the adapter was never created.
        viewModel.messages = messagesAdapter?.getMessageItems() ?: arrayListOf()


        return super.interceptsBackPress()
    }




    override fun initViews() {
        setTitle(viewModel.getString("Common.settings_messages"))
    }

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Registering an observer that ignores every value keeps this LiveData active for the
        // fragment's lifetime, not just the view's.
        viewModel.messagesChangeEvents.observe(this, NoOpObserver)

        viewModel.messageDetail.observe(viewLifecycleOwner, Observer { resource ->

            if (resource?.status == Status.SUCCESS) {
                val messageId: String? = resource?.data?.id
                viewModel.deleteMessage(messageId)
            }
        })

        viewModel.messageSections.observe(viewLifecycleOwner, Observer {
            // A null section list is ignored, so the list keeps showing its previous items.
            if (it != null)
                messagesAdapter?.submitItems(it)
        })
    }


    override fun getStoreScope(): StoreScope {
        return StoreScope.ACTIVITY
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(state)
        // Passing null detaches the helper, so swipe-to-delete is off in every state other than
        // CONNECTED.
        itemTouchHelper?.attachToRecyclerView(if (state == NetworkStateMonitor.ConnectionState.CONNECTED) getChildBinding().recyclerView else null)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_messages
    }

    override fun getViewModelVariableId(): Int {
        return 74
    }

    object NoOpObserver : Observer<Unit> {
        override fun onChanged(value: Unit) = Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun onItemSwiped(index: Int) {
        // If the row has no model, the id is null and the swipe is ignored.
        val vm = (messagesAdapter?.getMessageViewModel(index)?.getModel() as MessageHolderModel?)
        val messageUniqueId = vm?.id

        messageUniqueId?.let {
            // The row is removed before updateEmptyState runs, so that call sees the list without
            // it. Swiping the last row passes an empty list.
            messagesAdapter?.removeMessageAt(index)
            viewModel.requestDeleteMessage(messageUniqueId)
            viewModel.updateEmptyState(messagesAdapter?.getMessageItems() ?: emptyList())
        }

    }
}
