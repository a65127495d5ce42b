// Stand-in: Compose's modifier functions under readable names (one implementation, the minified d12 / d4 / oe):
// paddings, clip, weight, size changes, shadow, insets; applyAlpha = ui-text's TextPaint.setAlpha, toArgb =
// Color.toArgb.
package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

object ModifierKt {
    @JvmStatic
    fun padding(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float) = d12.I(modifier, start, top, end, bottom)

    @JvmStatic
    fun paddingWithDefaults(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        d12.J(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float) = d12.G(modifier, horizontal, vertical)

    @JvmStatic
    fun clip(modifier: Any?, shape: Shape) = d12.n(modifier, shape)

    /** Clear of the navigation bar; the top inset is the content's own padding. */
    @JvmStatic
    fun withInsets(modifier: Any?) = ModifierWrapper(ComposeBridge.mod(modifier).navigationBarsPadding())

    @JvmStatic
    fun applyAlpha(paint: android.text.TextPaint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}

object Paddings {
    @JvmStatic
    fun padding(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        d12.J(modifier, start, top, end, bottom, defaults)
}

object Modifiers {
    @JvmField
    val FILL_ALL: ModifierWrapper = d4.l

    @JvmField
    val FILL_WIDTH: ModifierWrapper = d4.j

    @JvmStatic
    fun height(modifier: Any?, height: Float) = d4.E(modifier, height)
}

object Backgrounds {
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Shape) = oe.k(modifier, color, shape)
}

object Elevations {
    @JvmStatic
    fun shadowed(modifier: Any?, elevation: Float, shape: Shape, composer: Any?, changed: Int) =
        ModifierWrapper(ComposeBridge.mod(modifier).shadow(elevation.dp, shape))
}

object DrawingHelpers {
    @JvmStatic
    fun onSizeChanged(modifier: Any?, onSize: (Any?) -> Any?) =
        ModifierWrapper(ComposeBridge.mod(modifier).onSizeChanged { size: IntSize -> onSize(size) })

    @JvmStatic
    fun toArgb(color: Long) = ComposeBridge.color(color).toArgb()
}

object RowScopeHelpers {
    /** weight(1f) in a row. */
    @JvmStatic
    fun weighted(): ModifierWrapper = kn0(1f, true)
}

object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = nh1.a(radius)
}

object Shapes {
    @JvmField
    val RECTANGLE: Shape = si.h
}
