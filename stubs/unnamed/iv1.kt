// Stand-in: androidx.compose.ui.text.style.TextAlign (a value class) under its minified name: 1 Left, 2 Right,
// 3 Center, 4 Justify, 5 Start, 6 End.
package unnamed

import androidx.compose.ui.text.style.TextAlign

class iv1(value: Int) : Wrapper {
    private val align = TextAlign.values()[value - 1]

    override fun real(): Any = align
}
