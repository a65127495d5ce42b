/*
 * Defines the app's dark and light colour sets and one shared set of text styles, and exposes them
 * through a composition local whose default is the dark theme. Palette keeps each colour as a
 * packed Long field and also, through scheme, as a material3 ColorScheme built from the same seven
 * colours, so both ways of reading it agree. AppTheme reads the local through Composer.consume,
 * which is internal Compose API, hence the opt-in for the whole file.
 */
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

/** The app's colours, packed Color values. */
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
    /**
     * Color.value is the packed colour as a ULong, and toLong keeps the same 64 bits, so these
     * fields hold the packed value rather than a plain ARGB int.
     */
    @JvmField val accent = primary.value.toLong()
    @JvmField val backgroundColor = background.value.toLong()
    @JvmField val content = onBackground.value.toLong()
    /**
     * textColor and primaryContent hold the same value as content, so changing onBackground
     * changes all three.
     */
    @JvmField val textColor = content
    @JvmField val primaryContent = content
    @JvmField val barBackground = surface.value.toLong()
    @JvmField val surfaceContent = onSurface.value.toLong()
    @JvmField val secondaryContent = onSurfaceVariant.value.toLong()
    @JvmField val danger = error.value.toLong()

    /**
     * subtle always returns secondaryContent, the onSurfaceVariant colour.
     */
    fun subtle(): Long = secondaryContent

    /** The same colours as a material3 scheme, for the screens that read MaterialTheme. */
    val scheme: ColorScheme = if (dark) {
        // Only the seven passed roles are set here; every other role of the scheme keeps
        // material3's dark or light default.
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

/** The app's text styles. */
class Typography {
    @JvmField val headline = TextStyling(TextStyle(fontSize = 30.sp, lineHeight = 36.sp, fontWeight = FontWeight.SemiBold))
    @JvmField val bodyLarge = TextStyling(TextStyle(fontSize = 16.sp, lineHeight = 24.sp))
    @JvmField val body = TextStyling(TextStyle(fontSize = 14.sp, lineHeight = 21.sp))
    private val smallStyle = TextStyling(TextStyle(fontSize = 12.sp, lineHeight = 16.sp))

    fun small(): TextStyling = smallStyle
}

/** The theme the screens read. */
class ThemeValues(@JvmField val colors: Palette, @JvmField val typography: Typography) {
    companion object {
        /**
         * Both themes share this one Typography instance, so DARK and LIGHT differ only in their
         * colours.
         */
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
