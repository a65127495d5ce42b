// Stand-in: androidx.compose.foundation.layout.LayoutWeightElement(weight, fill) as a modifier: the share of the
// row or column's remaining space.
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public class kn0 extends ModifierWrapper {
    public kn0(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
