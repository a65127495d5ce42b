// Stand-in: Color helpers under a readable name: the red, green and blue of a packed colour, withAlpha
// (Color.copy(alpha)) and multiplyAlpha (ui-text's modulate: the colour's alpha times a NaN-or-below-1 alpha).
package unnamed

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
    fun multiplyAlpha(alpha: Float, color: Long) = if (alpha.isNaN() || alpha >= 1f) color else
        ComposeBridge.color(color).let { it.copy(alpha = it.alpha * alpha).value.toLong() }
}
