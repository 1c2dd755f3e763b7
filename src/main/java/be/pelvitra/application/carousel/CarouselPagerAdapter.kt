/*
 * Supplies ViewPager pages from a list of banner models, building a view type chosen by each
 * banner's type and binding it with the shared listener. A non-empty list reports Int.MAX_VALUE
 * pages and positions map to items by modulo, so paging wraps around. Views are kept in a
 * SparseArray keyed by pager position and removed again in destroyItem.
 */
package be.pelvitra.application.carousel

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.app.customviews.h.BalloonBannerView
import be.pelvitra.application.favouritegames.GameSpotlightListener

class CarouselPagerAdapter(
    private val itemsList: List<GameBannerViewModel>,
    private val listener: GameSpotlightListener
) : PagerAdapter() {

    private val views =  SparseArray<CarouselItemBinder>()

    override fun isViewFromObject(v: View, `object`: Any) = v === `object`

    // Effectively endless paging; positions wrap around the item list
    override fun getCount() = if (itemsList.isEmpty()) 0 else Int.MAX_VALUE

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // With 3 items, pager position 301 maps to list index 1.
        val index = position % itemsList.size
        val item = itemsList[index]
        // A null banner or any type other than CAROUSEL and CAROUSEL_BALLOON throws.
        val view = when (item.banner?.type) {
            BannerType.CAROUSEL -> CarouselBannerView(parent.context).apply { bind(index) }
            BannerType.CAROUSEL_BALLOON -> BalloonBannerView(parent.context).apply { bind(index) }
            else -> throw java.lang.IllegalArgumentException("Unsupported carousel banner type ${item.banner?.type}")
        }
        parent.addView(view)
        views.put(position, view)
        return view
    }

    override fun destroyItem(parent: ViewGroup, position: Int, view: Any) {
        parent.removeView(view as View)
        views.remove(position)
    }

    /**
     * Receives the wrapped list index, not the pager position.
     */
    private fun CarouselItemBinder.bind(position: Int) {
        bind(itemsList[position], listener)
    }

}
