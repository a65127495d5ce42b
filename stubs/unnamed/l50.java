// Stand-in: androidx.compose.foundation.layout.FillElement, a fill modifier (a ModifierWrapper).
package unnamed;

public interface l50 extends FillModifier {
}
