// Stand-in: Compose's alignments under readable names (as h2).
package unnamed;

import androidx.compose.ui.Alignment;

public final class UiConstants {
    public static final Alignment TOP_START = h2.h;
    public static final Alignment.Vertical centerRowAlignment = h2.r;
    public static final Alignment.Horizontal START = h2.t;

    private UiConstants() {
    }
}
