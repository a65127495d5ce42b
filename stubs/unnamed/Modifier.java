// Stand-in: androidx.compose.ui.Modifier under the name some decompiled files use; stand-in modifiers are
// ModifierWrapper objects.
package unnamed;

public interface Modifier extends androidx.compose.ui.Modifier {
}
