// Stand-in: Compose's node setters and alignments under readable names (as h2).
package unnamed;

import androidx.compose.ui.Alignment;

public final class LayoutConstants {
    public static final c9 setMeasurePolicy = h2.E;
    public static final c9 setCompositionLocals = h2.D;
    public static final c9 setCompositeKeyHash = h2.F;
    public static final c9 setModifier = h2.C;
    public static final Alignment.Horizontal horizontalAlignment = h2.t;

    private LayoutConstants() {
    }
}
