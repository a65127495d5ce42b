// Stand-in: androidx.compose.foundation.layout.PaddingKt (and ClipKt.clip as n) under a minified name:
// F = padding(all), G = padding(horizontal, vertical), H = the same with defaults, I = padding(start, top, end,
// bottom), J = the same with defaults (a set bit i leaves side i at 0); t = androidx.work.Data.fromByteArray.
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.work.Data

object d12 {
    private fun side(value: Float, defaults: Int, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp

    @JvmStatic
    fun F(modifier: Any?, all: Float) = ModifierWrapper(ComposeBridge.mod(modifier).padding(all.dp))

    @JvmStatic
    fun G(modifier: Any?, horizontal: Float, vertical: Float) =
        ModifierWrapper(ComposeBridge.mod(modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun H(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int) = ModifierWrapper(
        ComposeBridge.mod(modifier).padding(side(horizontal, defaults, 0), side(vertical, defaults, 1)),
    )

    @JvmStatic
    fun I(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float) =
        ModifierWrapper(ComposeBridge.mod(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))

    @JvmStatic
    fun J(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = ModifierWrapper(
        ComposeBridge.mod(modifier).padding(
            side(start, defaults, 0), side(top, defaults, 1), side(end, defaults, 2), side(bottom, defaults, 3),
        ),
    )

    @JvmStatic
    fun n(modifier: Any?, shape: Shape) = ModifierWrapper(ComposeBridge.mod(modifier).clip(shape))

    @JvmStatic
    fun t(bytes: ByteArray) = ts(Data.fromByteArray(bytes))
}
