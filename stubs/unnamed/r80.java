// Stand-in: androidx.compose.ui.text.font.FontFamily under its minified name.
package unnamed;

public interface r80 {
}
