/*
 * Reads typography and palette, and lets callers replace the palette.
 */
package unnamed;

public interface ThemeSource {
    public void setTheme(Palette theme);

    public Typography getTypography();

    public Palette getPalette();
}
