// Stand-in: androidx.compose.animation.EnterExitTransitionKt under a minified name: b = expandVertically,
// c = fadeIn, d = fadeOut, e = shrinkVertically, each with the given animation spec.
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
object j10 {
    @JvmStatic
    fun b(spec: Any) = o10(expandVertically(spec as FiniteAnimationSpec<IntSize>))

    /**
     * defaults is ignored, so spec is always used, where a set bit 0 gives fadeIn its default
     * spec.
     */
    @JvmStatic
    fun c(spec: Any, defaults: Int) = o10(fadeIn(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun d(spec: Any, defaults: Int) = o10(fadeOut(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun e(spec: Any) = o10(shrinkVertically(spec as FiniteAnimationSpec<IntSize>))
}
