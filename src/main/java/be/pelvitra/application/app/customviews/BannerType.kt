/*
 * Banner kinds, each with its layout resource; the carousel kinds carry 0 instead of a layout.
 */
package be.pelvitra.application.app.customviews

import androidx.annotation.LayoutRes
import be.appsolution.pelvitra.R

enum class BannerType(@LayoutRes val layoutResId: Int) {
    RESULTS(R.layout.banner_results),
    BRAND_PAGE_FUNC(R.layout.banner_brand_page),
    BRAND_PAGE_CAMPAIGN(R.layout.banner_campaign),
    CAROUSEL(0),
    CAROUSEL_BALLOON(0),
}
