// Stand-in: the names NestedFlingConnection.kt uses: NestedScrollConnection with the packed (Long) Offsets of
// the minified code, Velocity = ui-unit's Velocity (packed value), ScrollLogic = foundation's internal
// ScrollingLogic (orientation, reverse, fling over a ScrollableState).
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.unit.Velocity

typealias Velocity = androidx.compose.ui.unit.Velocity

interface NestedScrollConnection {
    fun onPostScroll(consumed: Long, available: Long, source: Int): Long

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity
}

fun ScrollableState.isScrollInProgress() = isScrollInProgress

class ScrollLogic(
    val scrollState: ScrollableState,
    private val vertical: Boolean,
    private val reverse: Boolean,
    private val fling: FlingBehavior,
) {
    var isFlinging = false

    fun reverseIfNeeded(value: Float) = if (reverse) -value else value

    fun offsetToFloat(offset: Long) = Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    fun floatToOffset(value: Float) = value.toRawBits().toLong().let { if (vertical) it and 0xFFFFFFFFL else it shl 32 }

    // Flings the available velocity along the axis and returns what is left of it.
    suspend fun doFlingAnimation(available: Velocity): Velocity {
        var left = 0f
        isFlinging = true
        try {
            val velocity = reverseIfNeeded(if (vertical) available.y else available.x)
            scrollState.scroll { left = with(fling) { performFling(velocity) } }
        } finally {
            isFlinging = false
        }
        left = reverseIfNeeded(left)
        // The cross-axis velocity comes back as 0 here, whereas foundation's ScrollingLogic
        // returns the available velocity with only the fling axis replaced.
        return if (vertical) Velocity(0f, left) else Velocity(left, 0f)
    }
}
