// Stand-in: the pointer-input names CollectStateJob.kt uses. The pass, event, change and Offset are ui's own
// (PointerEventPass, PointerEvent, PointerInputChange, Offset); AwaitPointerScope stands for AwaitPointerEventScope,
// which restricts suspension to its own lambdas, so it is a plain interface here, and awaitFirstDown / awaitPress /
// awaitReleaseOrCancel are foundation's awaitFirstDown and waitForUpOrCancellation over it; the two trackers hold
// what the job writes.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp

typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias Offset = androidx.compose.ui.geometry.Offset

interface AwaitPointerScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent
}

// The job reads a change's position as the packed Offset it already is.
fun Offset(position: Offset) = position

class PointerTracker {
    // a PointerId, or -1L while no pointer is down
    var pointerId: Any = -1L
    var position = Offset.Zero
}

fun interface PressTracker {
    fun setPressed(pressed: Boolean)
}

private suspend fun firstDown(scope: AwaitPointerScope, requireUnconsumed: Boolean): PointerChange {
    while (true) {
        val changes = scope.awaitPointerEvent(PointerEventPass.Main).changes
        if (changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() }) {
            return changes[0]
        }
    }
}

// mask 2: the pass stays at its default (Main); consumed downs count
suspend fun awaitFirstDown(scope: AwaitPointerScope, mask: Int) = firstDown(scope, false)

suspend fun awaitPress(scope: AwaitPointerScope) = firstDown(scope, true)

// The first change once every pointer is up, or null when one was consumed (cancelled).
suspend fun awaitReleaseOrCancel(scope: AwaitPointerScope, pass: PointerEventPass): PointerChange? {
    while (true) {
        val changes = scope.awaitPointerEvent(pass).changes
        if (changes.all { it.changedToUp() }) return changes[0]
        // Unlike foundation's waitForUpOrCancellation, a pointer leaving the bounds does not
        // cancel here, and no extra Final-pass event is awaited to check consumption; only a
        // consumed change seen in this pass returns null.
        if (changes.any { it.isConsumed }) return null
    }
}

fun allPointersUp(event: PointerEvent) = event.changes.all { !it.pressed }
