/*
 * Extension setters for RecyclerView decorations, view-holder width, a loading state and shimmer
 * on a ShimmerFrameLayout.
 */
@file:JvmName("ViewExtensionsKt")

package be.pelvitra.application.opening

import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.Loading
import com.facebook.shimmer.ShimmerFrameLayout

fun RecyclerView.addItemDecoration(withDivider: Boolean) {
    // Each true call adds another divider decoration, while false adds nothing and removes none.
    if (withDivider) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
}

fun Loading.isLoading(isLoading: Boolean) {
    // Forwards the flag to the view's own setLoading.
    setLoading(isLoading)
}

fun RecyclerView.setTopVerticalItemSpacing(spacing: Float) {
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            // Only items whose view type equals row_result_view_holder get the top offset. The
            // offset is truncated to whole pixels, so 12.7 becomes 12.
            if (adapter?.getItemViewType(this@setTopVerticalItemSpacing.getChildAdapterPosition(view)) == R.layout.row_result_view_holder) {
                outRect.top = spacing.toInt()
            }
        }
    }
    // Each call adds a further decoration, so repeated calls stack their offsets.
    addItemDecoration(itemDecoration)
}

fun ConstraintLayout.setViewHolderWidth(fullWidth: Boolean) {
    // The layout must be a RecyclerView item, because its params are cast to
    // RecyclerView.LayoutParams. False leaves the width unchanged.
    if (fullWidth) {
        (this.layoutParams as RecyclerView.LayoutParams).width = RecyclerView.LayoutParams.MATCH_PARENT
    }
}

fun ShimmerFrameLayout.setShimmering(hasImage: Boolean, notLoadedYet: Boolean) {
    // Shimmers while an image that exists has not been drawn yet.
    if (hasImage && notLoadedYet) {
        showShimmer(true)
    } else {
        hideShimmer()
    }
}
