// Stand-in: androidx.compose.ui.Modifier under its minified name.
package unnamed;

public interface iv0 extends UiModifier {
}
