/*
 * Pairs an optional carousel banner or draw info with the banner type that picks its presentation.
 */
package be.pelvitra.application.app.customviews

import app.base.model.CarouselBanner
import be.pelvitra.application.favouritegames.DrawInfo

data class BannerData(val banner: CarouselBanner?, val drawInfo: DrawInfo?, val type: BannerType){
    override fun toString(): String {
        return "BannerDataClass(banner=$banner, drawInfo=$drawInfo, type=$type)"
    }
}
