// Stand-in: androidx.compose.foundation.layout.SizeKt under its minified name: j = fillMaxWidth, l = fillMaxSize,
// E = height, U = size, b0 = width, G = heightIn(min), R = sizeIn(min width, min height).
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d4 {
    @JvmField
    val j: ModifierWrapper = ModifierWrapper(Modifier.fillMaxWidth())

    @JvmField
    val l: ModifierWrapper = ModifierWrapper(Modifier.fillMaxSize())

    private fun wrap(modifier: Modifier) = ModifierWrapper(modifier)

    @JvmStatic
    fun E(modifier: Any?, height: Float) = wrap(ComposeBridge.mod(modifier).height(height.dp))

    @JvmStatic
    fun U(modifier: Any?, size: Float) = wrap(ComposeBridge.mod(modifier).size(size.dp))

    @JvmStatic
    fun b0(modifier: Any?, width: Float) = wrap(ComposeBridge.mod(modifier).width(width.dp))

    /** heightIn(min); bit 1 of defaults leaves max unbounded. */
    @JvmStatic
    fun G(modifier: Any?, min: Float, defaults: Int) = wrap(ComposeBridge.mod(modifier).heightIn(min = min.dp))

    /** sizeIn(minWidth, minHeight); bits 2 and 3 of defaults leave the maxima unbounded. */
    @JvmStatic
    fun R(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int) = wrap(
        ComposeBridge.mod(modifier).sizeIn(
            minWidth.dp, minHeight.dp,
            if (defaults and 4 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxWidth.dp,
            if (defaults and 8 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxHeight.dp,
        ),
    )
}
