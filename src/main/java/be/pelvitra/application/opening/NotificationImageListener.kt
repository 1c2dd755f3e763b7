package be.pelvitra.application.opening

import android.graphics.Bitmap
import be.pelvitra.application.firebaseservices.MessagingService
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A [RequestListener] that delivers a loaded bitmap
 * through a callback once the image is ready or the request fails.
 *
 * The callback always provides the original [message] and either
 * a `Bitmap` if the image loaded successfully, or `null` if the load failed.
 *
 *
 * @param onImageReady Callback invoked with the loaded image and associated message (or null on failure).
 * @param message The message to include in the callback result.
 */
class NotificationImageListener(
    private val onImageReady: ((Bitmap?, MessagingService.Message?) -> Unit)?,
    private val message: MessagingService.Message?
) : RequestListener<Bitmap> {

    /**
     * Invoked when the image has been successfully loaded and is ready for display.
     * Delivers the loaded bitmap and the original [message] to the callback.
     *
     *
     * @param resource The loaded image bitmap.
     * @param model The data source model.
     * @param target The target the resource is being loaded into.
     * @param dataSource The source of the resource.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow further processing.
     */
    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // resource is nullable in this signature, so the callback must accept a null bitmap even
        // on this path.
        onImageReady?.invoke(resource, message)
        // Returning false lets Glide also complete the request's future normally.
        return false
    }

    /**
     * Invoked if the image fails to load.
     * Delivers `null` as the bitmap and the original [message] to the callback.
     *
     *
     * @param e The exception that occurred, if any.
     * @param model The data source model.
     * @param target The target the resource was being loaded into.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow other listeners to handle the failure.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Success and failure both call back, so the caller can go on with a null bitmap when the
        // image is missing.
        onImageReady?.invoke(null, message)
        return false
    }
}
