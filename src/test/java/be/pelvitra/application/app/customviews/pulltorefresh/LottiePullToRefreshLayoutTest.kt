/*
 * Drives a LottiePullToRefreshLayout holding an empty RecyclerView with generated touch gestures.
 * A pull of three times the trigger offset refreshes once, and the layout stays refreshing until
 * stopRefreshing. A pull of exactly the trigger offset does not refresh. The layout is measured
 * and laid out at 800 by 800 before any touch, and the listener counts refreshes.
 */
package be.pelvitra.application.app.customviews.pulltorefresh

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home feed's pull to refresh: a pull past the trigger offset refreshes, a short one doesn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LottiePullToRefreshLayoutTest {

    private val layout = LottiePullToRefreshLayout(RuntimeEnvironment.getApplication()).apply {
        addView(RecyclerView(context))
        // Measuring and laying out give the layout its 800 by 800 size before the touches reach
        // it.
        val spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        measure(spec, spec)
        layout(0, 0, 800, 800)
    }
    private var refreshes = 0

    init {
        // Counts every refresh the layout reports, so each test can check it fired once or not at
        // all.
        layout.setOnRefreshListener { refreshes++ }
    }

    private fun pull(distance: Int) {
        val start = SystemClock.uptimeMillis()
        // All events share the gesture's down time, and x stays at 400 so the finger moves
        // straight down.
        fun send(action: Int, y: Float) =
            layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 400f, y, 0))
        send(MotionEvent.ACTION_DOWN, 100f)
        // Ten moves in equal steps: for a distance of 90, y goes 109, 118 and so on up to 190.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 100f + distance * step / 10f)
        send(MotionEvent.ACTION_UP, 100f + distance)
    }

    @Test
    fun pullPastTheTriggerRefreshesUntilStopped() {
        // Three times the trigger offset, well past it.
        pull(layout.getTriggerOffSetTop() * 3)

        assertEquals(1, refreshes)
        assertTrue(layout.isRefreshing())
        layout.stopRefreshing()
        assertFalse(layout.isRefreshing())
    }

    @Test
    fun shortPullDoesNotRefresh() {
        // Exactly the trigger offset is not enough to refresh.
        pull(layout.getTriggerOffSetTop())

        assertEquals(0, refreshes)
        assertFalse(layout.isRefreshing())
    }
}
