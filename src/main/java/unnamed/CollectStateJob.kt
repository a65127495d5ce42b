/*
 * Runs one of three pointer-input routines chosen by the variant number, casting the captured
 * object to the type that routine needs, so a mismatched pair throws at the cast. Variant 0
 * follows a pressed pointer, writing its id and position into the tracker. Variant 1 reports a
 * single press position to a callback. Any other variant loops for as long as the coroutine runs,
 * updating a pressed flag.
 */
package unnamed

class CollectStateJob(
    val captured: Any,
    private val variant: Int
) : suspend (AwaitPointerScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerScope) {
        when (variant) {
            // Follows the tracked pressed pointer until every pointer is up
            0 -> {
                val tracker = captured as PointerTracker
                val down = awaitFirstDown(scope, 2)
                tracker.pointerId = down.id
                tracker.position = down.position

                while (true) {
                    val changes = scope.awaitPointerEvent(PointerEventPass.Main).changes
                    val activeStates = ArrayList<PointerChange>(changes.size)
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        if (change.pressed) {
                            activeStates.add(change)
                        }
                    }

                    // Prefers the pointer already tracked, and only if it is no longer pressed
                    // falls back to the first pressed one; e.g. tracked id 3 lifts while 5 stays
                    // down, so 5 becomes tracked.
                    var current: PointerChange? = null
                    for (index in 0 until activeStates.size) {
                        if (activeStates[index].id == tracker.pointerId) {
                            current = activeStates[index]
                            break
                        }
                    }
                    if (current == null) {
                        current = activeStates.firstOrNull()
                    }
                    if (current != null) {
                        tracker.pointerId = current.id
                        tracker.position = current.position
                    }

                    // When nothing is pressed, current stayed null, so the position keeps its last
                    // value and -1 marks that no pointer is tracked before the loop ends.
                    if (activeStates.isEmpty()) {
                        tracker.pointerId = -1L
                        break
                    }
                }
            }

            // Reports the press position, then consumes the release
            1 -> {
                val down = awaitPress(scope)
                down.consume()
                (captured as (Offset) -> Unit)(Offset(down.position))
                // A null result skips the consume call.
                awaitReleaseOrCancel(scope, PointerEventPass.Main)?.consume()
            }

            // Keeps the pressed flag in sync with every incoming event
            else -> {
                while (true) {
                    // Events are read in the Initial pass and never consumed, so later passes
                    // still see them.
                    val event = scope.awaitPointerEvent(PointerEventPass.Initial)
                    (captured as PressTracker).setPressed(!allPointersUp(event))
                }
            }
        }
    }
}
