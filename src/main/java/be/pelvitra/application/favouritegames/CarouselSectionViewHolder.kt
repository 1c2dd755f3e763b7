/*
 * Drives a carousel row. onBind builds a ViewPager over the binding view model's banners, restores
 * the saved page, sizes the page indicator and wires three buttons. startAutoScroll moves to the
 * saved page, schedules a page advance after 10 seconds and listens for page changes;
 * stopAutoScroll saves the page back and removes both. startAutoScroll and stopAutoScroll touch
 * the lateinit viewPager, so they need a prior onBind. Every page selection stores the position,
 * restarts the 10-second timer and updates the indicator.
 */
package be.pelvitra.application.favouritegames

import android.view.View
import androidx.viewpager.widget.ViewPager
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.binding.PagerBinding
import be.pelvitra.application.carousel.CarouselPagerAdapter
import com.rd.PageIndicatorView

class CarouselSectionViewHolder(
    binding: PagerBinding,
    private val listener: GameSpotlightListener,
) : BindingViewHolder<PagerBinding, CarouselItem>(binding) {

    private lateinit var viewPager: ViewPager
    private lateinit var indicator: PageIndicatorView

    private var item: CarouselItem? = null
    private var banners: List<GameBannerViewModel> = emptyList()

    override fun onBind(item: CarouselItem, selected: Boolean, listener: GameSpotlightListener?) {
        // CarouselItem does not override equals, so only rebinding the very same instance is
        // skipped and the pager is kept.
        if (item == this.item) return
        this.item = item

        setUpCarousel()

        // These listeners receive the onBind listener, which may be null and may differ from the
        // constructor listener the pager adapter uses.
        binding.actionButton.setOnClickListener(PlayNowClickListener(item, listener))
        binding.closeButton.setOnClickListener(FavouritesClickListener(item, listener))
        binding.descriptionText.setOnClickListener(DoneClickListener(item, listener))
    }

    fun startAutoScroll() {
        binding.viewModel?.let {
            viewPager.currentItem = it.currentPosition
        }
        viewPager.postDelayed(autoScrollRunnable, 10_000)
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    fun stopAutoScroll() {
        binding.viewModel?.let {
            it.currentPosition = viewPager.currentItem
        }
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    // Advances the carousel by one page every 10 seconds
    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            viewPager.currentItem++
            viewPager.postDelayed(this, 10_000)
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            binding.viewModel?.let {
                it.currentPosition = viewPager.currentItem
            }
            // Any page change, manual or automatic, restarts the full 10-second wait.
            viewPager.removeCallbacks(autoScrollRunnable)
            viewPager.postDelayed(autoScrollRunnable, 10_000)

            // With 3 banners, page 302 selects indicator dot 2.
            indicator.selection = viewPager.currentItem % banners.size
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun setUpCarousel() {
        viewPager = binding.pager
        indicator = binding.pageIndicator

        viewPager.pageMargin = viewPager.resources.getDimensionPixelOffset(R.dimen.home_fragment_carousel_banners_indicator_margin_start_end)

        // If the view model is null the previous banner list is kept, starting as empty.
        binding.viewModel?.let {
            banners = it.banners
        }

        viewPager.adapter = CarouselPagerAdapter(banners, listener)

        restorePosition()
        updateIndicator(banners.size)
    }

    private fun restorePosition() {
        var position = binding.viewModel?.currentPosition ?: 0
        // A stored 0 counts as no saved page; with 4 banners the pager starts at 400, which is
        // list index 0, and that value is saved back.
        if (position == 0) {
            // Start far from the first page so the carousel can also be scrolled backwards
            position = banners.size * 100

            binding.viewModel?.let {
                it.currentPosition = position
            }
        }

        viewPager.currentItem = position
    }

    private fun updateIndicator(count: Int) {
        // An empty banner list leaves the indicator as it is.
        if (count == 0) return

        indicator.count = count
        indicator.selection = viewPager.currentItem % count
    }

    /**
     * This and the two listeners below do nothing for full-width items.
     */
    private class PlayNowClickListener(val item: CarouselItem, val listener: GameSpotlightListener?): View.OnClickListener {

        override fun onClick(view: View?) {
            if (!item.fullWidth) {
                listener?.onDetailsClicked(item.playNowLink)
            }
        }

    }

    private class FavouritesClickListener(val item: CarouselItem, val listener: GameSpotlightListener?):
        View.OnClickListener {

        override fun onClick(view: View?) {
            if (!item.fullWidth) {
                listener?.onCloseClicked()
            }
        }

    }

    private class DoneClickListener(val item: CarouselItem, val listener: GameSpotlightListener?):
        View.OnClickListener {

        override fun onClick(view: View?) {
            if (!item.fullWidth) {
                listener?.onDoneClicked()
            }
        }

    }

}
