// Stand-in: androidx.compose.ui.text.TextStyle (final there) under its minified name: the real style in a
// holder that every text style name of the minified code answers to.
package unnamed

import androidx.compose.ui.text.TextStyle

open class ly1(@JvmField val style: TextStyle) : Wrapper {
    override fun real(): Any = style

    override fun equals(other: Any?) = other is ly1 && other.style == style

    override fun hashCode() = style.hashCode()
}
