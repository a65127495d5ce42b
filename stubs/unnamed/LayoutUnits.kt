// Stand-in: ui-unit names under readable and minified names, each holding the real value: IntBounds = IntRect,
// Direction / fm0 = LayoutDirection (fm0.Ltr, fm0.Rtl), av / tu0 = Density (as ScreenDensity).
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

class IntBounds(@JvmField val real: IntRect)

open class Direction(@JvmField val real: LayoutDirection)

class fm0 private constructor(real: LayoutDirection) : Direction(real) {
    companion object {
        @JvmField val Ltr = fm0(LayoutDirection.Ltr)
        @JvmField val Rtl = fm0(LayoutDirection.Rtl)
    }
}

class av(real: Density) : ScreenDensity(real)

class tu0(real: Density) : ScreenDensity(real)
