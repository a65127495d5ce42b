/*
 * Drives value down to zero one frame-clock frame at a time using a float animation spec, passing
 * each frame's movement to beforeFrame inside the frame callback, then calling afterFrame. Each
 * frame restarts the spec from the current value and carried velocity, measuring play time since
 * the previous frame. Only one run may be active, and the finally block resets the frame time,
 * velocity and running flag, so a later call starts fresh even after cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

internal class ZeroAnimation(animationSpec: AnimationSpec) {
    var value = 0f

    private var running = false
    /**
     * Velocity carried from one frame into the next spec lookup.
     */
    private var valueHolder = zeroValue
    private var lastFrameTime = Long.MIN_VALUE

    private val vectorizedSpec = animationSpec.vectorize(FloatConverter)

    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        if (running) {
            throwIllegalStateException("animateToZero called while previous animation is running")
        }

        // A scale of 2 halves elapsed play time; a scale of 0 stops after the first frame, leaving
        // the rest to the settle step below.
        val durationScale = coroutineContext[MotionScaleKey]?.scaleFactor ?: 1f
        running = true

        try {
            // Advance one frame at a time until the value is close enough to zero
            while (!(abs(value) < 0.01f)) {
                coroutineContext.frameClock.withFrameNanos { frameTimeNanos ->
                    if (lastFrameTime == Long.MIN_VALUE) {
                        lastFrameTime = frameTimeNanos
                    }

                    val playTimeNanos = ((frameTimeNanos - lastFrameTime) / durationScale).toLong()
                    val startValue = DeltaValue(value)
                    val newValue =
                        vectorizedSpec.getValueFromNanos(playTimeNanos, startValue, zeroValue, valueHolder).value
                    valueHolder = vectorizedSpec.getVelocityFromNanos(playTimeNanos, startValue, zeroValue, valueHolder)
                    lastFrameTime = frameTimeNanos

                    // Delta is the distance moved toward zero, e.g. value 10 becoming 7 passes 3.
                    val delta = value - newValue
                    value = newValue
                    beforeFrame(delta)
                }

                afterFrame()

                if (durationScale == 0f) {
                    break
                }
            }

            // Settle whatever is left at exactly zero
            if (abs(value) != 0f) {
                coroutineContext.frameClock.withFrameNanos {
                    val remaining = value
                    value = 0f
                    beforeFrame(remaining)
                }
                afterFrame()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            valueHolder = zeroValue
            running = false
        }
    }

    companion object {
        val zeroValue = DeltaValue(0F)
    }
}
