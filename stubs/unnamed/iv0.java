// Stand-in: androidx.compose.ui.Modifier under its minified name (c = then).
package unnamed;

public interface iv0 extends UiModifier {
    default iv0 c(androidx.compose.ui.Modifier other) {
        return new ModifierWrapper(then(other));
    }
}
