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
*  @param placeholder The view to hide after the load completes.
 */
class PlaceholderHideListener(private val placeholder: View) : RequestListener<Drawable> {

    /**
     * Called when the image has been successfully loaded and is ready for display.
     *
     *
     * @param resource The loaded image resource.
     * @param model The data model used to load the resource.
     * @param target The target receiving the resource.
     * @param dataSource The source of the resource.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow other listeners/actions to continue.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Hidden only here, so the placeholder view disappears only after a successful load.
        placeholder.visibility = View.GONE
        // Returning false lets Glide put the drawable into the ImageView. Returning true would
        // skip that step.
        return false
    }

    /**
     * Called when the image fails to load.
     *
     *
     * @param e The exception causing the failure.
     * @param model The data model used to load the resource.
     * @param target The target receiving the resource.
     * @param isFirstResource Whether this is the first resource loaded.
     * @return `false` to allow other listeners/actions to continue.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false keeps Glide's normal failure handling. The placeholder view is left as
        // it is.
        return false
    }
}
