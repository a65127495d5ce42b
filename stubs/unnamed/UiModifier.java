// Stand-in: androidx.compose.ui.Modifier under a readable name.
package unnamed;

public interface UiModifier extends Modifier {
}
