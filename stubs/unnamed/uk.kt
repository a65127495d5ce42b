// Stand-in: Color helpers under a minified name: b = Color.copy(alpha).
package unnamed

object uk {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = ComposeBridge.color(color).copy(alpha = alpha).value.toLong()
}
