/*
 * Card that shows one carousel banner through data binding, with corner radius and elevation taken
 * from dimension resources. It implements CarouselItemBinder so the pager adapter can fill it with
 * a banner model and a listener. Clicking the card sends the banner's redirect URL to
 * onShareClicked; the URL is null when the banner or its nested banner is missing.
 */
package be.pelvitra.application.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.binding.CarouselBannerBinding
import be.pelvitra.application.favouritegames.GameSpotlightListener

class CarouselBannerView(context: Context, set: AttributeSet? = null) :
    CardView(context, set), CarouselItemBinder {

    private val binding: CarouselBannerBinding =
        CarouselBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = resources.getDimensionPixelOffset(R.dimen.home_fragment_carousel_banners_radius).toFloat()
        elevation = resources.getDimensionPixelOffset(R.dimen.home_fragment_carousel_elevation_radius).toFloat()
    }

    override fun bind(data: GameBannerViewModel, listener: GameSpotlightListener) {
        // Replaced on every bind, so a reused view only reports the latest data.
        setOnClickListener(ClickListener(listener, data))

        binding.setViewModel(data)
        // Applies the new model right away instead of on the next frame, so the card is not drawn
        // with stale content.
        binding.executePendingBindings()
    }

    private class ClickListener(
        private val listener: GameSpotlightListener,
        private val data: GameBannerViewModel
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val url = data.banner?.banner?.bannerRedirectUrl
            listener.onShareClicked(url)
        }
    }

}
