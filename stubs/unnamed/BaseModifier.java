// Stand-in: androidx.compose.ui.Modifier.Companion, the empty modifier, under a readable name.
package unnamed;

public interface BaseModifier extends EmptyModifier {
    BaseModifier INSTANCE = fv0.a;
}
