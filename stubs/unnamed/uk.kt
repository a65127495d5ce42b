// Stand-in: Color helpers under a minified name: b = Color.copy(alpha), g = Color.Unspecified, h = Color's
// $stable.
package unnamed

object uk {
    @JvmField
    val g = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    @JvmField
    val h = 0

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = ComposeBridge.color(color).copy(alpha = alpha).value.toLong()
}
