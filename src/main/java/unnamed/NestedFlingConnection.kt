/*
 * Hands leftover nested scroll and fling to a ScrollLogic target while enabled, returning how much
 * of each it used; when disabled it reports nothing consumed.
 */
package unnamed

class NestedFlingConnection : NestedScrollConnection {

    constructor(target: String, enabled: Boolean) {
        this.enabled = enabled
        this.target = target
    }

    val target: Any
    var enabled: Boolean

    constructor(target: ScrollLogic, enabled: Boolean) {
        this.target = target
        this.enabled = enabled
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        if (enabled) {
            val logic = target as ScrollLogic
            // Leftover scroll is applied only when no scroll is already in progress; otherwise
            // zero is returned.
            if (!logic.scrollState.isScrollInProgress()) {
                // The offset becomes an axis float, is reversed if needed, dispatched, then
                // reversed back into an offset, so the caller gets the consumed part.
                return logic.floatToOffset(
                    logic.reverseIfNeeded(
                        logic.scrollState.dispatchRawDelta(
                            logic.reverseIfNeeded(logic.offsetToFloat(available))
                        )
                    )
                )
            }
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val v = if (!enabled) {
            Velocity(0L)
        } else {
            val logic = target as ScrollLogic
            val velocityLeft = if (!logic.isFlinging) {
                logic.doFlingAnimation(available)
            } else {
                Velocity(0L)
            }
            // Available minus leftover is the consumed velocity, e.g. 1000 available with 200 left
            // gives 800; during a running fling all of it counts as consumed.
            available - velocityLeft
        }

        return v
    }
}
