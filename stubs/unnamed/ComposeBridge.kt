// Stand-in helper: the real Compose calls the stand-ins make, with plain parameters (colours as packed Long,
// dp as Float), so Java stand-ins can reach functions whose JVM names are mangled.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size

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

    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?) =
        androidx.compose.animation.core.spring(dampingRatio, stiffness, visibilityThreshold)

    @JvmStatic
    fun tween(durationMillis: Int, easing: Any?) =
        androidx.compose.animation.core.tween<Any?>(durationMillis, easing = easing as Easing)

    /** kotlinx.coroutines' launch of a suspend block (a Function2 of scope and continuation) in the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: kotlinx.coroutines.CoroutineScope, block: Any) =
        scope.launch { (block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }

    /** material3 Text with what the decompiled calls pass: text, modifier, colour, alignment and style. */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Any?, color: Long, textAlign: Any?, style: Any?) {
        Text(
            text, mod(modifier), color = color(color), textAlign = Bridge.real(textAlign) as TextAlign?,
            style = style(style) ?: LocalTextStyle.current,
        )
    }

    @JvmStatic
    @Composable
    fun icon(painter: Painter, modifier: Any?, tint: Long) {
        // The content description is always null, so the icon gets no accessibility label, whereas
        // material3 Icon takes one from its caller.
        Icon(painter, null, mod(modifier), color(tint))
    }

    /** An image (an ImageBitmap) at a packed size in dp. */
    @JvmStatic
    @Composable
    fun image(bitmap: Any?, packedSize: Long) {
        val width = Float.fromBits((packedSize shr 32).toInt())
        val height = Float.fromBits(packedSize.toInt())
        // No modifier from the caller reaches this Image: the size is its only modifier, and its
        // content description is always null.
        androidx.compose.foundation.Image(
            bitmap as androidx.compose.ui.graphics.ImageBitmap, null,
            Modifier.size(androidx.compose.ui.unit.DpSize(width.dp, height.dp)),
        )
    }

    @JvmStatic
    @Composable
    fun progress(modifier: Any?) {
        CircularProgressIndicator(mod(modifier))
    }

    /** BasicTextField with a decoration box (a decompiled lambda of inner field, composer, changed). */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun decoratedTextField(
        value: String, onChange: (String) -> Any?, modifier: Any?, style: Any?, singleLine: Boolean, cursorBrush: Any?,
        decorationBox: Any?,
    ) {
        val box = Bridge.adapt(decorationBox) as Function3<Any?, Any?, Any?, Any?>?
        BasicTextField(
            value, { onChange(it) }, mod(modifier), textStyle = style(style) ?: TextStyle.Default, singleLine = singleLine,
            cursorBrush = Bridge.real(cursorBrush) as Brush? ?: SolidColor(Color.Black),
            decorationBox = { inner -> if (box == null) inner() else box(Bridge.out(inner as Function2<*, *, *>), currentComposer, 0) },
        )
    }

    @JvmStatic
    @Composable
    fun textField(value: String, onChange: (String) -> Any?, modifier: Any?, style: Any?, singleLine: Boolean, cursorBrush: Any?) {
        BasicTextField(
            value, { onChange(it) }, mod(modifier), textStyle = style(style) ?: TextStyle.Default, singleLine = singleLine,
            cursorBrush = Bridge.real(cursorBrush) as Brush? ?: SolidColor(Color.Black),
        )
    }
}
