/*
 * Rows flow one way through this adapter: getItemViewType reads each row's layout id,
 * onCreateViewHolder passes that id to the subclass's createBindingViewHolder, and
 * onBindViewHolder hands the row at the position to the holder's bind. Subclasses use
 * inflateBinding to build the binding for a layout id.
 */
package be.pelvitra.application.mvvm.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows and inflates each one's layout, whose id is the row's view type.
 */
abstract class BindingRecyclerAdapter<T : RecyclerItem, VH : BindingViewHolder<T>> :
    RecyclerView.Adapter<BindingViewHolder<*>>() {

    var items: List<T> = emptyList()
        private set

    /**
     * A null list empties the adapter, and every submit redraws all rows because no diff is taken.
     */
    fun submitItems(newItems: List<T>?) {
        items = newItems ?: emptyList()
        notifyDataSetChanged()
    }

    protected fun <B : ViewDataBinding> inflateBinding(parent: ViewGroup, layoutId: Int): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    abstract fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        createBindingViewHolder(parent, viewType)

    /**
     * This cast is unchecked, so every holder that createBindingViewHolder returns must accept
     * rows of type T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        (holder as BindingViewHolder<T>).bind(items[position])
    }

    /**
     * The layout id returned here is the viewType that createBindingViewHolder later receives.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun getItemCount(): Int = items.size
}
