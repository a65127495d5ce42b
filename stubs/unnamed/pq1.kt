// Stand-in: androidx.compose.ui.graphics.SolidColor(colour) under its minified name.
package unnamed

import androidx.compose.ui.graphics.SolidColor

open class pq1(color: Long) : Wrapper {
    private val brush = SolidColor(ComposeBridge.color(color))

    override fun real(): Any = brush
}
