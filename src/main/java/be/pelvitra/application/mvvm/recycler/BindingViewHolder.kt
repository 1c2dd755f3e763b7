package be.pelvitra.application.mvvm.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds its row model to the binding variable [variableId]; a row click listener goes to its own
 * variable.
 */
open class BindingViewHolder<T>(val binding: ViewDataBinding, private val variableId: Int) :
    RecyclerView.ViewHolder(binding.root) {

    /** Marker for the click listeners that rows hand to their layouts. */
    interface RowClickListener

    var viewModel: T? = null
        private set

    fun bind(item: T) {
        viewModel = item
        binding.setVariable(variableId, item)
        binding.executePendingBindings()
    }

    fun setRowClickListener(listenerVariableId: Int, listener: RowClickListener) {
        binding.setVariable(listenerVariableId, listener)
    }
}
