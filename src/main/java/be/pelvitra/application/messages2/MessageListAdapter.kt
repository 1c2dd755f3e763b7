/*
 * Shows a mixed list of message rows, plain headers and other items. createBindingViewHolder picks
 * the binding variable for each layout and wires the row click listener only onto message rows.
 * removeMessageAt submits a copied list, then uses markPreviousSeen to flag the message that now
 * ends a header period. getMessageItems and getMessageViewModel read message view models back out
 * of the current items.
 */
package be.pelvitra.application.messages2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import be.appsolution.pelvitra.R
import be.pelvitra.application.settings.PlainHeaderItem
import be.pelvitra.application.messages.MessageSelectListener
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.messages.model.MessageModel as MessageItem

class MessageListAdapter(
    private val listener: MessageSelectListener
) : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

    // The numbers are data binding variable ids
    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RecyclerItem> {
        // The when key is the layout id returned by each item's getViewType, so any layout other
        // than the two named ones, such as the warning row, takes the fallback branch.
        val holder = when (viewType) {
            R.layout.row_message -> {
                val binding = inflateBinding<ViewDataBinding>(parent, viewType)
                val holder = BindingViewHolder<RecyclerItem>(binding, 98)
                holder.setRowClickListener(73, listener)
                holder
            }
            R.layout.row_plain_header -> {
                val binding = inflateBinding<ViewDataBinding>(parent, viewType)
                BindingViewHolder<RecyclerItem>(binding, 85)
            }
            else -> {
                val binding = inflateBinding<ViewDataBinding>(parent, viewType)
                BindingViewHolder<RecyclerItem>(binding, 99)
            }
        }
        return holder
    }

    /**
     * Headers and other non-message items are skipped, so the result can be shorter than the list
     * and is empty when there are no messages.
     */
    fun getMessageItems(): ArrayList<MessageItem> {
        val messageItems = ArrayList<MessageItem>()
        for(item in items) {
            if (item is MessageViewModel) {
                val model = item as MessageViewModel
                messageItems.add(model.getModel().toMessageItem())
            }
        }
        return messageItems
    }

    fun removeMessageAt(index: Int) {
        val items = ArrayList(items)
        items.removeAt(index)
        submitItems(items)
        notifyItemRemoved(index)
        val itemsAfter = items

        // When a header now follows the removed position, the message before it closes its period
        for(i in 0 until itemsAfter.size) {
            val item = itemsAfter[i]
            if (item is PlainHeaderItem) {
                // Example: in [header, A, B, header, C], removing index 2 leaves [header, A,
                // header, C]. Position 2 now holds a header, so A gets lastOfPeriod set to true.
                if (i == index) {
                    markPreviousSeen(true, i, itemsAfter)
                }
            }
        }
    }

    fun getMessageViewModel(index: Int): MessageViewModel {
        // Throws ClassCastException when the item at index is a header or any other non-message
        // item.
        return items[index] as MessageViewModel
    }

    private fun markPreviousSeen(
        seen: Boolean,
        index: Int,
        items: ArrayList<RecyclerItem>
    ) {
        // Index 0 has no predecessor, and a predecessor that is not a message is left alone. The
        // argument is written to lastOfPeriod, not to seen, and the model is handed back through
        // setModel.
        if (index > 0) {
            val previous = items[index - 1]
            if (previous is MessageViewModel) {
                val model = previous.getModel()
                model.lastOfPeriod = seen
                previous.setModel(model)
            }
        }
    }
}
