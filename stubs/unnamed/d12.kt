// Stand-in: androidx.compose.foundation.layout.PaddingKt under its minified name (H = padding(horizontal,
// vertical) with the defaults mask: bit 0 horizontal, bit 1 vertical).
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object d12 {
    @JvmStatic
    fun H(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int) = ModifierWrapper(
        ComposeBridge.mod(modifier).padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        ),
    )
}
