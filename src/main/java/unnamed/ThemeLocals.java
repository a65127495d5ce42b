package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's composition local (LocalTheme) under the names the screens read it by. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<ThemeValues> localTheme = ThemeKt.getLocalTheme();
    public static final rr1 CURRENT = Views.local(localTheme);
    public static final LocalKey current = CURRENT;

    private ThemeLocals() {
    }
}
