package be.pelvitra.application.opening

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Shorthand for the 4 directional constrains from [view] to [parentView]
 * @param view [View] to be constrained
 * @param parentView [View] to constraint against
 * @param topBottomMargin Value in pixels for the top and bottom margins
 * @param startEndMargin Value in pixels for the start and end margins
 */
fun ConstraintSet.constraintToMatchParent(
    view: View,
    parentView: View,
    topBottomMargin: Int,
    startEndMargin: Int
) {
    // With opposite sides both pinned, a 0dp (match constraint) dimension stretches between the
    // margins. Otherwise the view centres between them.
    connect(
        /* startID = */ view.id,
        /* startSide = */ ConstraintSet.TOP,
        /* endID = */ parentView.id,
        /* endSide = */ ConstraintSet.TOP,
        /* margin = */ topBottomMargin
    )
    connect(
        /* startID = */ view.id,
        /* startSide = */ ConstraintSet.START,
        /* endID = */ parentView.id,
        /* endSide = */ ConstraintSet.START,
        /* margin = */ startEndMargin
    )
    connect(
        view.id,
        ConstraintSet.END,
        parentView.id,
        ConstraintSet.END,
        startEndMargin
    )
    connect(
        view.id,
        ConstraintSet.BOTTOM,
        parentView.id,
        ConstraintSet.BOTTOM,
        topBottomMargin
    )
}

/**
 * Clones the constraints of this layout into a [ConstraintSet],
 * lets [modify] change them and applies them back to this layout.
 */
fun ConstraintLayout.modifyConstraints(
    modify: ConstraintSet.() -> Unit
) {
    val constraintSet = ConstraintSet()
    // Cloning copies the current constraints, so modify changes only what it touches.
    constraintSet.clone(this)
    constraintSet.modify()
    // Nothing changes on screen until applyTo runs.
    constraintSet.applyTo(this)
}
