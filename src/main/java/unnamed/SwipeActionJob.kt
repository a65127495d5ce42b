/*
 * Decides what happens when a swipe on an entry row ends, from the drag offset and whether the row
 * is already armed. Negative offsets mean star or unstar, others read or unread. An armed swipe
 * reaching 1.3 times the threshold runs the action and animates back, an unarmed swipe reaching
 * 0.4 times arms and holds the row open, and any other swipe resets.
 */
package unnamed

import android.view.View
import eu.elderex.reader.data.Entry
import kotlin.math.abs

class SwipeActionJob(
    val entry: Entry,
    val threshold: Float,
    val progressTracker: Animatable,
    val labelState: MutableState,
    val dragState: OffsetState,
    val isActive: MutableState,
    val view: View,
    val starAction: () -> Unit,
    val readAction: () -> Unit,
    val inProgress: MutableState,
    val feedbackState: CoroutineScope,
    val coroutineScope: MutableState
) : suspend (CoroutineScope, Float) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        labelState.value = false

        val swipeOffset = dragState.currentOffset()
        val isStar = swipeOffset < 0f
        val absOffset = abs(swipeOffset)
        // The label follows the entry's current state, e.g. a leftward swipe on a starred entry
        // gives "UNSTAR".
        val label = when {
            isStar && entry.starred -> "UNSTAR"
            isStar -> "STAR"
            entry.read -> "UNREAD"
            else -> "READ"
        }

        // A long swipe while armed runs the action right away
        val activeValue = isActive.value as Boolean
        // With threshold 100, an armed swipe needs at least 130 pixels of offset either way.
        if (activeValue && absOffset >= threshold * 1.3f) {
            isActive.value = false
            // The label stays shown until the return animation finishes and clears it.
            inProgress.value = label

            performHaptic(view, 16, 40L, 235)

            val action = if (isStar) starAction else readAction
            action()

            launchSwipeAnimation(feedbackState, coroutineScope) {
                progressTracker.animateTo(0f)
                inProgress.value = null
            }
            return
        }

        val booleanValue = isActive.value as Boolean
        // Resets when armed but short of 1.3 times, or unarmed and under 0.4 times; e.g. threshold
        // 100, unarmed, offset 30 resets while 40 arms.
        if (booleanValue || !(absOffset >= threshold * 0.4f)) {
            progressTracker.snapTo(swipeOffset)
            resetSwipe(isActive, progressTracker, inProgress, feedbackState, coroutineScope)
            return
        }

        // Past the arming threshold: hold the row open in the swipe direction
        progressTracker.snapTo(swipeOffset)
        val direction = if (isStar) -1.0f else 1.0f
        isActive.value = true
        performLightHaptic(view)
        launchSwipeAnimation(feedbackState, coroutineScope) {
            // Holds at plus or minus the threshold, e.g. -100 for a star swipe.
            progressTracker.animateTo(direction * threshold)
        }
    }
}
