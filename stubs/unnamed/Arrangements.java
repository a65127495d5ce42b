// Stand-in: androidx.compose.foundation.layout.Arrangement under a readable name (verticalArrangement = Top,
// spaceBetween).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final Arrangement.Vertical verticalArrangement = kb.c;
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
