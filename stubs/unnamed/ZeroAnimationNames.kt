// Stand-in: the animation names ZeroAnimation.kt uses: AnimationSpec of a Float, Float.VectorConverter,
// AnimationVector1D, MotionDurationScale.Key, the context's MonotonicFrameClock, and the foundation helper that
// throws an IllegalStateException.
package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias DeltaValue = androidx.compose.animation.core.AnimationVector1D

val FloatConverter = Float.VectorConverter
val MotionScaleKey = androidx.compose.ui.MotionDurationScale.Key

@OptIn(ExperimentalComposeApi::class)
val CoroutineContext.frameClock get() = monotonicFrameClock

fun throwIllegalStateException(message: String): Nothing = error(message)
