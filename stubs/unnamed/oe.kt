// Stand-in: an R8-merged name: k = Modifier.background(colour, shape); r / m = Kotlin's list builder (make, build).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Shape

object oe {
    @JvmStatic
    fun k(modifier: Any?, color: Long, shape: Shape) =
        ModifierWrapper(ComposeBridge.mod(modifier).background(ComposeBridge.color(color), shape))

    @JvmStatic
    fun r() = gr0()

    /**
     * Returns the list still mutable; ListBuilder's build locks it.
     */
    @JvmStatic
    fun m(list: gr0) = list
}
