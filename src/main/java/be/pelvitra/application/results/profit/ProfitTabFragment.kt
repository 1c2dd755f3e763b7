/*
 * Shows the profit breakdown as a vertical list. onViewCreated gives the recycler a linear layout,
 * the shared card decoration and a binding adapter. observeViewModel then passes each list the
 * view model emits to that adapter. The adapter reference is dropped in onDestroyView, so any list
 * that arrives after that is ignored through the safe call.
 */
package be.pelvitra.application.results.profit

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.pager.ViewCreatedCallbackFragment
import be.pelvitra.application.binding.RecyclerRowBaseBinding
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.opening.NetworkStateMonitor

class ProfitTabFragment : ViewCreatedCallbackFragment<RecyclerRowBaseBinding,
        ResultDetailsProfitTabViewModel>() {

    /**
     * This is created on first access and then kept for the fragment's lifetime, so a recreated
     * view reuses the same decoration. The first access needs the fragment to be attached because
     * of requireContext.
     */
    private val decorationLazy = lazy { ProfitCardDecoration(requireContext()) }
    private val decoration
        get() = decorationLazy.value
    private var viewAdapter: SimpleBindingAdapter<ViewDataBinding, RecyclerItem>? = null
    val profitRecycler: RecyclerView
        get() = binding.mRecyclerView


    override fun getViewModelClass(): Class<ResultDetailsProfitTabViewModel> = ResultDetailsProfitTabViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.mRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // ProfitCardDecoration casts the layout manager to LinearLayoutManager, so the layout
            // manager has to be set before any drawing happens.
            addItemDecoration(decoration)
            // 89: data binding variable id of the row items
            viewAdapter = SimpleBindingAdapter<ViewDataBinding, RecyclerItem>(89)
            adapter = viewAdapter
            setHasFixedSize(true)
        }
    }

    override fun onDestroyView() {
        viewAdapter = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_result_details_profit_tab

    // data binding variable id of the view model
    override fun getViewModelVariableId() = 95

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.items.observe(viewLifecycleOwner, Observer {
            // A null emission is skipped. After the view is destroyed the adapter is null and
            // nothing is submitted.
            it?.let { viewAdapter?.submitItems(it) }
        })
    }

    /**
     * Changes in connection state have no effect on this tab.
     */
    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {}

    fun onStateReset() {}

}
