package unnamed;

/** The app theme's composition local under its minified name (ThemeLocals.localTheme). */
public final class ju0 {
    public static final rr1 a = Views.local(ThemeLocals.localTheme);

    private ju0() {
    }
}
