// Stand-in: PaddingKt under a readable name (as d12): sides = padding(start, top, end, bottom), axes =
// padding(horizontal, vertical), each with its defaults mask.
package unnamed

object Padding {
    @JvmStatic
    fun sides(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        d12.J(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun axes(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int) = d12.H(modifier, horizontal, vertical, defaults)
}
