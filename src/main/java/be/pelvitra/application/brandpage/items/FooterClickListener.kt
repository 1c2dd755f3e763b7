/*
 * Row click listener for the brand page footer, called with the footer's redirect URL.
 */
package be.pelvitra.application.brandpage.items

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface FooterClickListener : BindingViewHolder.RowClickListener {
    fun onFooterClick(redirectUrl: String)
}
