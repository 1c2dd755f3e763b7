/*
 * A row click listener that also receives clicks on carousel banners.
 */
package be.pelvitra.application.app.customviews

import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import app.base.model.CarouselBanner

interface BannerClickListener : BindingViewHolder.RowClickListener {
    fun onBannerClick(banner: CarouselBanner)
}
