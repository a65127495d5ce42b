// Stand-in: androidx.compose.ui.text.TextStyle (final there) under its minified name: the real style in a
// holder that every text style name of the minified code answers to. a = copy (bit 0 of the mask clear: the
// colour is given; the other parameters stay as they are).
package unnamed

import androidx.compose.ui.text.TextStyle

open class ly1(@JvmField val style: TextStyle) : Wrapper {
    override fun real(): Any = style

    override fun equals(other: Any?) = other is ly1 && other.style == style

    override fun hashCode() = style.hashCode()

    companion object {
        // Only color is applied; TextStyle.copy would also apply fontSize and the other given
        // values.
        @JvmStatic
        fun a(
            style: ly1, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            lineHeight: Long, textAlign: Any?, mask: Int,
        ): TextStyling = TextStyling(if (mask and 1 == 0) style.style.copy(color = ComposeBridge.color(color)) else style.style)
    }
}
