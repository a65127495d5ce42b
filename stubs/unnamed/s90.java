// Stand-in: androidx.compose.ui.text.font.FontWeight under its minified name (m = Normal).
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Only Normal is defined here, unlike FontWeight, which also defines the other standard weights.
 */
public class s90 implements Wrapper {
    public static final s90 m = new s90(FontWeight.Companion.getNormal());
    public final FontWeight real;

    public s90(FontWeight real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
