// Stand-in: androidx.compose.animation.EnterTransition / ExitTransition under a minified name; a = plus.
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class o10(private val transition: Any) : Wrapper {
    override fun real(): Any = transition

    fun a(other: Any): o10 = o10(
        when (transition) {
            is EnterTransition -> transition + (Bridge.real(other) as EnterTransition)
            else -> (transition as ExitTransition) + (Bridge.real(other) as ExitTransition)
        },
    )
}
