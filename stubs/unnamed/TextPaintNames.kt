// Stand-in: the ui-graphics / ui-text names ComposeTextPaint.java uses: BrushSpec = Brush, ShaderBrush (the real one
// in real) and ShaderFactory (its createShader at a size, for derivedStateOf), LazyValue / LazyFactory = the
// derived State / derivedStateOf, SizeValue = Size, ShadowSpec = Shadow, DecorationFlags = TextDecoration,
// FillStyle / StrokeStyle = the DrawStyles Fill / Stroke, PaintWrapper = AndroidPaint over the text paint.
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

interface BrushSpec : Wrapper

class ShaderBrush(@JvmField val real: androidx.compose.ui.graphics.ShaderBrush) : BrushSpec {
    fun createShader(size: Long) = real.createShader(Size(size))

    override fun real(): Any = real
}

class ShaderFactory(private val brush: BrushSpec, private val size: Long) : oa0 {
    override fun invoke(): Any = (brush as ShaderBrush).createShader(size)
}

class LazyValue(real: State<*>) : ir1(real)

object LazyFactory {
    @JvmStatic fun create(calculation: oa0) = LazyValue(derivedStateOf(calculation))
}

class SizeValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun equalsPacked(first: Long, second: Long) = Size(first) == Size(second)
    }
}

data class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField
        val NONE = Shadow.None.let { ShadowSpec(it.color.value.toLong(), it.offset.packedValue, it.blurRadius) }
    }
}

data class DecorationFlags(@JvmField val mask: Int)

object FillStyle : PaintStyle()

/**
 * Compose's Stroke also carries a pathEffect and compares it in equals; this one has none.
 */
data class StrokeStyle(
    @JvmField val strokeWidth: Float,
    @JvmField val strokeMiter: Float,
    @JvmField val strokeJoin: Int,
    @JvmField val strokeCap: Int,
) : PaintStyle()

class PaintWrapper(@JvmField val paint: Paint) {
    private val real = AndroidPaint(paint)

    fun applyArgbColor(color: Int) {
        real.color = Color(color)
    }

    fun setShader(shader: Shader?) {
        real.shader = shader
    }

    fun setStyleMode(style: Int) {
        real.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
    }

    fun setStrokeWidth(width: Float) {
        real.strokeWidth = width
    }

    fun setStrokeJoin(join: Int) {
        real.strokeJoin = when (join) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        }
    }

    fun setStrokeCap(cap: Int) {
        real.strokeCap = when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        }
    }
}
