/*
 * Extension functions that put images on an ImageView. Most of them hand off to ImageLoader for
 * URL loading, either with a flag, a placeholder request option, a placeholder view or a fallback
 * drawable. The others set a local drawable, tint the view for a win or a loss, or show a zodiac
 * icon. A null URL becomes an empty string in setLogo and setGameInSpotlightLogo, but
 * loadBackgroundImage returns without loading anything.
 */
@file:JvmName("ImageViewExtensionsKt")

package be.pelvitra.application.opening

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import be.appsolution.pelvitra.R
import be.pelvitra.application.draw.bonus.ZodiacSign

fun ImageView.setLogo(url: String?, withFlag: Boolean) {
    return ImageLoader.loadImage(this, url ?: "", withFlag)
}

fun ImageView.setGameInSpotlightLogo(url: String?, resId: Int) {
    return ImageLoader.loadImage(this, url ?: "", requestOptions = com.bumptech.glide.request.RequestOptions().placeholder(resId))
}

fun ImageView.setLogoWithPlaceholder(url: String, placeholder: View) {
    return ImageLoader.loadImageWithPlaceholder(this, url, placeholder)
}

fun ImageView.setLogo(url: String, placeholder: View, fallbackDrawableId: Int) {
    return ImageLoader.loadImageOrFallback(this, url, placeholder, fallbackDrawableId)
}

fun ImageView.loadBackgroundImage(url: String?) {
    val safeUrl = url ?: return
    return ImageLoader.loadBannerImage(this, safeUrl)
}

fun ImageView.setDrawableImage(resId: Int) {
    // Only a positive resource id is looked up. For example, setDrawableImage(0) passes null to
    // setImageDrawable, which clears the current image.
    val drawable = if (resId > 0) {
        ContextCompat.getDrawable(context, resId)
    } else {
        null
    }
    this.setImageDrawable(drawable)
}

fun ImageView.setImageColor(win: Boolean) {
    val color = if (win) {
        R.color.win_number_background_color
    } else {
        R.color.gameJoker
    }
    // getColor turns the color resource into an ARGB int, and setColorFilter(int) tints the
    // drawable with it.
    setColorFilter(ContextCompat.getColor(this.context, color))
}

fun ImageView.setJokerBonusImage(jokerBonusType: ZodiacSign) {
    this.setImageResource(jokerBonusType.iconRes)
}
