// Stand-in: Color helpers under a readable name: the red, green and blue of a packed colour, and withAlpha
// (Color.copy(alpha)).
package unnamed

import androidx.compose.ui.graphics.Color

object ColorMath {
    @JvmStatic
    fun red(color: Long) = ComposeBridge.color(color).red

    @JvmStatic
    fun green(color: Long) = ComposeBridge.color(color).green

    @JvmStatic
    fun blue(color: Long) = ComposeBridge.color(color).blue

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long) = uk.b(alpha, color)

    @JvmStatic
    fun pack(argb: Int) = Color(argb).value.toLong()
}
