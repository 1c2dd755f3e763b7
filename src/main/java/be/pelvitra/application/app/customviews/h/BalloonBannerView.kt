/*
 * Carousel page that inflates the balloon banner layout into itself. On bind it gives that layout
 * the balloon model and a click callback. The callback passes the tapped banner's redirect address
 * to the listener's onShareClicked.
 */
package be.pelvitra.application.app.customviews.h

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import be.pelvitra.application.app.customviews.BannerClickListener
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.binding.BalloonBannerBinding
import be.pelvitra.application.carousel.CarouselItemBinder
import be.pelvitra.application.favouritegames.GameSpotlightListener
import app.base.model.CarouselBanner

/**
 * Carousel page for the CAROUSEL_BALLOON banner; a tap opens the banner's link.
 */
class BalloonBannerView(context: Context, set: AttributeSet? = null) :
    FrameLayout(context, set), CarouselItemBinder {

    private val binding: BalloonBannerBinding =
        BalloonBannerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(data: GameBannerViewModel, listener: GameSpotlightListener) {
        // The cast throws ClassCastException if the carousel binds any other GameBannerViewModel
        // to this view.
        binding.setBanner(data as BalloonBannerViewModel)
        binding.setCallback(object : BannerClickListener {
            override fun onBannerClick(banner: CarouselBanner) {
                listener.onShareClicked(banner.bannerRedirectUrl)
            }
        })
        // Applies the new model and callback right away instead of on the next frame.
        binding.executePendingBindings()
    }
}
