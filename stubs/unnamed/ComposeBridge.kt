// Stand-in helper: the real Compose calls the stand-ins make, with plain parameters (colours as packed Long,
// dp as Float), so Java stand-ins can reach functions whose JVM names are mangled.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ComposeBridge {
    /** The real modifier behind a stand-in one; null is the empty modifier. */
    @JvmStatic
    fun mod(modifier: Any?): Modifier = Bridge.real(modifier) as Modifier? ?: Modifier

    @JvmStatic
    fun style(style: Any?): TextStyle? = Bridge.real(style) as TextStyle?

    @JvmStatic
    fun color(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun verticalScroll(modifier: Any?, state: ScrollState) = ModifierWrapper(mod(modifier).verticalScroll(state))

    @JvmStatic
    fun top(padding: PaddingValues): Float = padding.calculateTopPadding().value

    /** material3 Text with what the decompiled calls pass: text, modifier, colour and style. */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Any?, color: Long, style: Any?) {
        Text(text, mod(modifier), color = color(color), style = style(style) ?: LocalTextStyle.current)
    }
}
