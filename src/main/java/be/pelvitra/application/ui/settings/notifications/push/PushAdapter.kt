/*
 * Creates the view holders for a push-notification settings list with three row layouts:
 * notification rows, plain headers and a permissions row. The view type is the layout id that each
 * row returns from getViewType, and the matching helper inflates that layout and binds the row to
 * a fixed data-binding variable id. Only notification holders get the listener, and they take it
 * from the field when the holder is created.
 */
package be.pelvitra.application.ui.settings.notifications.push

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.settings.PlainHeaderItem

class PushAdapter : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {
    private var listener: PushNotificationListener? = null

    /**
     * Any other view type throws IllegalStateException, so a new row kind needs its own branch
     * here.
     */
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            R.layout.row_push_notification -> createPushNotificationHolder(parent, viewType)
            R.layout.row_plain_header -> createPlainHeaderHolder(parent, viewType)
            R.layout.row_push_permissions -> createPermissionsHolder(parent, viewType)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    // The numeric arguments are the generated data-binding variable ids of each row layout.
    private fun createPermissionsHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PushPermissionsRow> {
        return BindingViewHolder(inflateBinding(parent, viewType), 129)
    }

    private fun createPlainHeaderHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PlainHeaderItem> {
        return BindingViewHolder(inflateBinding(parent, viewType), 85)
    }

    private fun createPushNotificationHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PushNotificationRow> {
        return BindingViewHolder<PushNotificationRow>(inflateBinding(parent, viewType), 100).apply {
            // If no listener is set, the holder gets no click listener, and a later setListener
            // call does not reach holders that already exist.
            listener?.let {
                setRowClickListener(68, it)
            }
        }
    }

    fun setListener(listener: PushNotificationListener?) {
        this.listener = listener
    }
}
