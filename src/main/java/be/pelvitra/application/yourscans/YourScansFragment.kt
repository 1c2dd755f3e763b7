/*
 * Shows saved scan tickets as header, ticket and footer rows that the view model's ticketSections
 * LiveData feeds into one ScansAdapter. Tapping a ticket row opens ScanResultsFragment with the
 * ticket number in its arguments. Swiping a row removes the ticket through the view model and
 * shows an undo snackbar. That snackbar is kept in a field so the toolbar arrow and the back press
 * can dismiss it.
 */
package be.pelvitra.application.yourscans

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.scanresult.ScanResultsFragment
import be.pelvitra.application.settings.SettingsViewModel
import be.pelvitra.application.yourscans.rows.ScansAdapter
import be.pelvitra.application.yourscans.rows.TicketClickListener
import be.pelvitra.application.binding.RecyclerBaseBinding
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.formatDateByGivenPattern
import be.pelvitra.application.opening.toLottoAppSnackbar
import be.pelvitra.application.ui.swipe.SwipeDeleteCallback
import com.google.android.material.snackbar.Snackbar
import app.ticket.ScanTicket
import java.util.Date
import java.util.Locale

class YourScansFragment : BaseToolbarFragment<RecyclerBaseBinding, SettingsViewModel>() {
  override fun getViewModelClass() = SettingsViewModel::class.java
  override fun getContentLayoutId() = R.layout.fragment_your_scans
  // Data binding variable id
  override fun getViewModelVariableId() = 108

  /**
   * One instance for the fragment's lifetime, used by the recycler setup, the swipe handler and
   * the LiveData observer.
   */
  private val adapter = ScansAdapter()
  /**
   * Holds only the latest undo snackbar, because each swipe replaces it.
   */
  private var snackbar: Snackbar? = null

  private fun setupRecyclerView(recyclerView: RecyclerView) {
    recyclerView.adapter = adapter
    adapter.setClickListener(object : TicketClickListener {
      override fun onTicketClicked(ticket: ScanTicket) {
        val args = Bundle()
        args.putString("ticket_number_bundle_key", ticket.number)
        navigateToFragment(ScanResultsFragment::class.java, args)
      }
    })
    // The swipe callback reports the adapter position of the swiped row to onItemSwiped.
    ItemTouchHelper(
        SwipeDeleteCallback(this::onItemSwiped, recyclerView.context, viewModel.getString("Common.delete_label"))
    ).attachToRecyclerView(recyclerView)
  }

  private fun onItemSwiped(position: Int) {
    // The row's model is captured here so that undo re-saves this same ticket, whatever that
    // position holds later.
    val itemViewModel = adapter.getItem(position)
    viewModel.removeScanTicket(itemViewModel.getModel())
    AnalyticsHelper.trackDeleteScans(viewModel.currentLangCode)

    // The message is the localized label followed directly by the scan date in dd/MM/yyyy, with no
    // separator added.
    snackbar = Snackbar.make(
        getChildBinding().container,
        "${viewModel.getString("Common.delete_ticket_snack_bar_msg")}${Date(itemViewModel.getModel().scanDate).formatDateByGivenPattern("dd/MM/yyyy")}",
        Snackbar.LENGTH_LONG
    )
    // Undo puts the removed ticket back
    snackbar?.setAction(viewModel.getString("Common.undo_action")) {
      viewModel.saveScanTicket(itemViewModel.getModel())
    }

    snackbar?.run {
      toLottoAppSnackbar(getChildBinding().container.context)
      show()
    }
  }

  override fun onChildViewCreated(view: View?) {
    super.onChildViewCreated(view)
    setupRecyclerView(getChildBinding().recyclerView)
    // This hands the deep link to the host activity, and the click does nothing if the host is not
    // a BaseActivity.
    getChildBinding().loading.button.setOnClickListener { openDeepLink("mlitp://scan") }
  }

  private fun openDeepLink(url: String) {
    (activity as? BaseActivity<*, *>)?.handleDeepLink(url)
  }

  override fun onChildReady() {
    super.onChildReady()
    applyLightTheme()
    setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
    setPrimaryClickListener {
      snackbar?.dismiss()
      requestBackNavigation()
    }
  }

  /**
   * Dismisses any snackbar, then returns whatever the superclass decides.
   */
  override fun interceptsBackPress() = snackbar?.dismiss().let { super.interceptsBackPress() }

  override fun initViews() {
    setTitle(viewModel.getString("Common.your_scans"))
  }

  override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
    // Null emissions are skipped, so the adapter keeps its previous items.
    viewModel.ticketSections.observe(viewLifecycleOwner) { result ->
      result?.let {
        adapter.submitItems(it)
      }
    }
  }

  override fun onLocaleChanged(value: Locale?) {
    super.onLocaleChanged(value)
    // Tracking fires only for a non-null locale and reports the view model's language code, not
    // the locale passed in.
    value?.run { AnalyticsHelper.trackScansOverview(viewModel.currentLangCode) }
  }
}
