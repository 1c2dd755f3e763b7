package be.pelvitra.application.opening

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A [RequestListener] that hides a placeholder [View] once an image has been
 * successfully loaded. The placeholder stays visible if the load fails.
 *
 *
 * @param placeholder The view to hide once the image is ready.
 */
class FallbackPlaceholderListener(private val placeholder: View) : RequestListener<Drawable> {
    /**
     * Called when the image has been successfully loaded and is ready for display.
     *
     *
     * @param resource The loaded image resource.
     * @param model The data source model.
     * @param target The target the resource is being loaded into.
     * @param dataSource The source of the resource.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow further processing; `true` would prevent the resource from being set.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // This runs before Glide hands the drawable to the view, so the placeholder disappears as
        // the image shows.
        placeholder.visibility = View.GONE
        // Returning false lets Glide still set the image. Returning true would leave the ImageView
        // without it.
        return false
    }

    /**
     * Called if the image fails to load.
     *
     *
     * @param e The exception that occurred, if any.
     * @param model The data source model.
     * @param target The target the resource is being loaded into.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow error handling to propagate.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide show its own error or placeholder drawable. The placeholder
        // view stays visible because nothing hides it here.
        return false
    }
}
