// Stand-in: androidx.compose.ui.Modifier.Companion, the empty modifier, under a readable name.
package unnamed;

public interface EmptyModifier extends iv0 {
    EmptyModifier INSTANCE = fv0.a;
}
