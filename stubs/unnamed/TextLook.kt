// Stand-in: androidx.compose.ui.text.TextStyle under readable names (TextLook <- TextStyleSpec <- TextStyling,
// all a ly1); the app's typography holds TextStyling objects, so every name answers. The long constructor is
// TextStyle's, R8-shrunk: colour, size, weight, family, letter spacing, (an unused int), line height.
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

open class TextLook(style: TextStyle) : ly1(style) {
    companion object {
        /** TextStyle.copy (as ly1.a). */
        @JvmStatic
        fun copy(
            style: ly1, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            lineHeight: Long, textAlign: Any?, mask: Int,
        ): TextStyling = a(style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, textAlign, mask)
    }
}

open class TextStyleSpec(style: TextStyle) : TextLook(style)

open class TextStyling(style: TextStyle) : TextStyleSpec(style) {
    /**
     * Colour 0 becomes Color.Unspecified here, though a packed 0 in Compose is transparent black;
     * the defaults mask and the int are ignored.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, unused: Int,
        lineHeight: Long, mask: Int,
    ) : this(
        TextStyle(
            color = if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else ComposeBridge.color(color),
            fontSize = TextUnits.unpack(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = TextUnits.unpack(letterSpacing), lineHeight = TextUnits.unpack(lineHeight),
        ),
    )
}
