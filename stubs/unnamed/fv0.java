// Stand-in: androidx.compose.ui.Modifier.Companion, the empty modifier (a).
package unnamed;

public interface fv0 extends BaseModifier {
    fv0 a = new ModifierWrapper(androidx.compose.ui.Modifier.Companion);
}
