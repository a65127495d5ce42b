/*
 * Publishes the single LocalTheme instance under three static names that all refer to the same
 * object; getLocalTheme is Kotlin's generated getter for the top-level LocalTheme.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's composition local (LocalTheme) under the names the screens read it by. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<ThemeValues> localTheme = ThemeKt.getLocalTheme();
    public static final ProvidableCompositionLocal<ThemeValues> CURRENT = localTheme;
    public static final ProvidableCompositionLocal<ThemeValues> current = localTheme;

    private ThemeLocals() {
    }
}
