/*
 * Row click listener that also receives the id of the message the user selected.
 */
package be.pelvitra.application.messages

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface MessageSelectListener : BindingViewHolder.RowClickListener {
    fun onMessageSelected(msgId: String)
}
