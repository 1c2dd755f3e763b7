package be.pelvitra.application.opening

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import be.appsolution.pelvitra.R
import be.pelvitra.application.firebaseservices.MessagingService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Utility object for loading images into ImageViews using Glide,
 * with support for placeholders, notifications, and custom styling.
 */
object ImageLoader {

    /**
     * Clears any existing image request from the provided [ImageView].
     *
     *
     * @param imageView The image view to clear images from.
     */
    fun clearImage(imageView: ImageView) {
        // This cancels any pending load and releases the current image, so a reused view does not
        // show an old picture.
        Glide.with(imageView.context).clear(imageView)
    }

    /**
     * Loads a banner image into the given [ImageView] with clipping enabled
     * and a placeholder color.
     *
     *
     * @param imageView The target image view.
     * @param url The image URL or resource.
     */
    fun loadBannerImage(imageView: ImageView, url: String) {
        // Clipping only has an effect if the view has an outline, such as a shaped background.
        imageView.clipToOutline = true

        // dontAnimate removes the fade-in. With no error drawable set, the placeholder colour also
        // stays if the load fails.
        Glide.with(imageView.context)
            .load(url)
            .dontAnimate()
            .placeholder(R.color.carousel_banner_placeholder_color)
            .into(imageView)
    }

    /**
     * Loads an image into the provided [ImageView] using Glide and allows setting
     * a custom [RequestOptions] for advanced configuration (e.g. transformations, sizing).
     *
     *
     * @param imageView The target ImageView.
     * @param url The image URL or resource.
     * @param clippedCircle Whether to clip the image to the view's outline. Defaults to false.
     * @param requestOptions Optional custom request options (e.g., CircleCrop, override, centerCrop).
     */
    fun loadImage(
        imageView: ImageView,
        url: String,
        clippedCircle: Boolean = false,
        requestOptions: RequestOptions? = null,
    ) {
        // The request is tied to the lifecycle of the view's context and stops with it.
        val requestBuilder = Glide.with(imageView.context)
            .load(url)

        // This is set on every call, so a reused view loses an earlier clip when clippedCircle is
        // false.
        imageView.clipToOutline = clippedCircle

        // A null requestOptions leaves Glide's default options.
        requestOptions?.let {
            requestBuilder.apply(it)
        }

        // into replaces any earlier request still running for this view.
        requestBuilder.into(imageView)
    }

    /**
     * Loads an image into the given [ImageView] clipped to the view's outline,
     * without transition animation.
     *
     *
     * @param imageView The target image view.
     * @param url The image URL or resource.
     */
    fun loadClippedImage(imageView: ImageView, url: String) {
        imageView.clipToOutline = true

        Glide.with(imageView.context)
            .load(url)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * Loads an image and shows the placeholder view, hiding it once loading
     * finishes successfully.
     *
     *
     * @param imageView The target image view.
     * @param url The image URL or resource.
     * @param placeholder The placeholder view to hide after load.
     */
    fun loadImageWithPlaceholder(
        imageView: ImageView,
        url: String,
        placeholder: View
    ) {
        // The placeholder view is hidden only on success. A failed load leaves it visible.
        Glide.with(imageView.context)
            .load(url)
            .listener(PlaceholderHideListener(placeholder))
            .into(imageView)
    }

    /**
     * Loads an image into the given [ImageView] using Glide. If the provided image URL
     * is empty, it sets the view to the given fallback resource and hides the placeholder
     * immediately. Otherwise, it loads the image from the URL and hides the placeholder
     * once the image has been loaded successfully.
     *
     * @param imageView The target ImageView where the image or fallback will be applied.
     * @param imageUrl The URL of the image to load. If empty, [fallbackResId] is used instead.
     * @param placeholderView The placeholder view that will be hidden once the image is shown.
     * @param fallbackResId The drawable resource shown when [imageUrl] is empty.
     */
    fun loadImageOrFallback(
        imageView: ImageView,
        imageUrl: String,
        placeholderView: View,
        fallbackResId: Int
    ) {
        // Only an empty string takes the fallback. A blank string such as " " still goes to Glide.
        if (imageUrl.isEmpty()) {
            imageView.setImageResource(fallbackResId)
            // No load is started here, so the placeholder is hidden right away.
            placeholderView.visibility = View.GONE
        } else {
            Glide.with(imageView.context)
                .load(imageUrl)
                .listener(FallbackPlaceholderListener(placeholderView))
                .into(imageView)
        }
    }

    /**
     * Loads the first image from the given [message] into a bitmap
     * and delivers it to the provided callback, or returns `null` if no image is available.
     *
     * @param context Context used by Glide to load the image.
     * @param message The message containing optional image data.
     * @param onImageReady Callback invoked with the loaded bitmap and original message.
     */
    fun loadNotificationImage(
        context: Context,
        message: MessagingService.Message?,
        onImageReady: ((Bitmap?, MessagingService.Message?) -> Unit)?
    ) {
        val imageUrl = message?.firstImage

        // A null message, no image, or a blank URL calls back at once with a null bitmap on the
        // calling thread.
        if (imageUrl.isNullOrBlank()) {
            onImageReady?.invoke(null, message)
            return
        }

        // The returned future is not kept, so the bitmap reaches the caller only through the
        // listener.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .listener(NotificationImageListener(onImageReady, message))
            .submit()
    }
}
