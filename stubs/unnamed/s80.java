// Stand-in: androidx.compose.ui.text.font.FontFamily.Resolver under its minified name (b = resolve).
package unnamed;

public interface s80 {
    m12 b(r80 family, s90 weight, int style, int synthesis);
}
