/*
 * Creates view holders for the settings overview list, choosing the helper by the layout id each
 * row returns as its view type. Setting rows and message rows share one holder shape: binding
 * variable 100 holds the row and variable 97 holds the click listener passed in at construction,
 * so every such holder gets that listener. Header and footer holders get no listener.
 */
package be.pelvitra.application.ui.settings.overview

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.settings.PlainHeaderItem

class SettingsAdapter(private val settingRowClickListener: SettingRowClickListener) :
    BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

    /**
     * Any other view type throws IllegalStateException, so a row whose layout is not listed here
     * cannot be shown by this adapter.
     */
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            R.layout.row_setting -> createSettingHolder(parent, viewType)
            R.layout.row_message_setting -> createMessageSettingHolder(parent, viewType)
            R.layout.row_plain_header -> createPlainHeaderHolder(parent, viewType)
            R.layout.row_settings_footer -> createSettingsFooterHolder(parent, viewType)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    // The numeric arguments are the generated data-binding variable ids of each row layout.
    private fun createSettingsFooterHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingsFooterRow> {
        return BindingViewHolder(inflateBinding(parent, viewType), 100)
    }

    private fun createPlainHeaderHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PlainHeaderItem> {
        return BindingViewHolder(inflateBinding(parent, viewType), 85)
    }

    private fun createMessageSettingHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MessageRow> =
        BindingViewHolder<MessageRow>(inflateBinding(parent, viewType), 100).apply {
            // The listener lives as long as the adapter and is shared by every setting holder and
            // message holder.
            setRowClickListener(97, settingRowClickListener)
        }

    private fun createSettingHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingRow> =
        BindingViewHolder<SettingRow>(inflateBinding(parent, viewType), 100).apply {
            setRowClickListener(97, settingRowClickListener)
        }
}
