@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's colours, packed Color values. The minified code reads them under the letters of material3's
 * ColorScheme (a primary, n background, o onBackground, p surface, q onSurface, s onSurfaceVariant, w error),
 * the readable code under the names below; both are the same values.
 */
class Palette(
    @JvmField val dark: Boolean,
    primary: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    onSurfaceVariant: Color,
    error: Color,
) {
    @JvmField val a = primary.value.toLong()
    @JvmField val n = background.value.toLong()
    @JvmField val o = onBackground.value.toLong()
    @JvmField val p = surface.value.toLong()
    @JvmField val q = onSurface.value.toLong()
    @JvmField val s = onSurfaceVariant.value.toLong()
    @JvmField val w = error.value.toLong()
    @JvmField val accent = a
    @JvmField val backgroundColor = n
    @JvmField val content = o
    @JvmField val textColor = o
    @JvmField val primaryContent = o
    @JvmField val barBackground = p
    @JvmField val secondaryContent = s
    @JvmField val danger = w

    fun subtle(): Long = s

    /** The same colours as a material3 scheme, for the screens that read MaterialTheme. */
    val scheme: ColorScheme = if (dark) {
        darkColorScheme(primary = primary, background = background, onBackground = onBackground, surface = surface,
            onSurface = onSurface, onSurfaceVariant = onSurfaceVariant, error = error)
    } else {
        lightColorScheme(primary = primary, background = background, onBackground = onBackground, surface = surface,
            onSurface = onSurface, onSurfaceVariant = onSurfaceVariant, error = error)
    }

    companion object {
        @JvmField val DARK = Palette(true, Color(0xFF5AA9FF), Color(0xFF0B0F16), Color(0xFFE6EAF2), Color(0xFF141B28),
            Color(0xFFE6EAF2), Color(0xFF8C96A8), Color(0xFFFF6B6B))
        @JvmField val LIGHT = Palette(false, Color(0xFF1565C0), Color(0xFFF6F8FB), Color(0xFF0B1220), Color(0xFFFFFFFF),
            Color(0xFF111827), Color(0xFF5B6577), Color(0xFFC62828))
    }
}

/**
 * The app's text styles; the minified code reads them under material3 Typography's letters (a display, j body
 * large, k body medium, l body small).
 */
class Typography {
    @JvmField val headline = TextStyling(TextStyle(fontSize = 30.sp, lineHeight = 36.sp, fontWeight = FontWeight.SemiBold))
    @JvmField val bodyLarge = TextStyling(TextStyle(fontSize = 16.sp, lineHeight = 24.sp))
    @JvmField val body = TextStyling(TextStyle(fontSize = 14.sp, lineHeight = 21.sp))
    private val smallStyle = TextStyling(TextStyle(fontSize = 12.sp, lineHeight = 16.sp))
    @JvmField val a = headline
    @JvmField val j = bodyLarge
    @JvmField val k = body
    @JvmField val l = smallStyle

    fun small(): TextStyling = smallStyle
}

/** The theme the screens read: hu0 is its minified name. */
open class hu0(@JvmField val a: Palette, @JvmField val b: Typography)

class ThemeValues(@JvmField val colors: Palette, @JvmField val typography: Typography) : hu0(colors, typography) {
    companion object {
        private val type = Typography()
        @JvmField val DARK = ThemeValues(Palette.DARK, type)
        @JvmField val LIGHT = ThemeValues(Palette.LIGHT, type)
    }
}

/** The theme the screens read; ThemeLocals hands it out under the decompiled code's names. */
val LocalTheme = staticCompositionLocalOf { ThemeValues.DARK }

object AppTheme {
    @JvmStatic
    fun colors(composer: Composer): Palette = composer.consume(LocalTheme).colors

    @JvmStatic
    fun typography(composer: Composer): Typography = composer.consume(LocalTheme).typography
}
