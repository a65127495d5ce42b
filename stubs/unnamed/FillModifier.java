// Stand-in: androidx.compose.foundation.layout.FillElement, a fill modifier (a ModifierWrapper).
package unnamed;

public interface FillModifier extends iv0 {
}
