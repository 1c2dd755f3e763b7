/*
 * Builds each holder by inflating the layout named by the view type into binding B, wrapped with
 * the shared variable id. A listener stored beforehand goes to each new holder.
 */
package be.pelvitra.application.mvvm.recycler

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * One binding variable for every row, and at most one row click listener for all of them.
 */
class SimpleBindingAdapter<B : ViewDataBinding, T : RecyclerItem>(private val variableId: Int) :
    BindingRecyclerAdapter<T, BindingViewHolder<T>>() {

    private var listenerVariableId = 0
    private var listener: BindingViewHolder.RowClickListener? = null

    /**
     * Only holders created after this call get the listener, and holders that already exist keep
     * whatever they had.
     */
    fun setRowClickListener(listenerVariableId: Int, listener: BindingViewHolder.RowClickListener) {
        this.listenerVariableId = listenerVariableId
        this.listener = listener
    }

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<T>(inflateBinding<B>(parent, viewType), variableId).apply {
            listener?.let { setRowClickListener(listenerVariableId, it) }
        }
}
