// Stand-in: androidx.compose.material3.IconKt.Icon (R8-shrunk: painter, modifier, tint).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class bg0 {
    private bg0() {
    }

    public static void a(Painter painter, Object modifier, long tint, Composer composer, int changed) {
        // Passes 0 for changed, dropping the caller's skip bits.
        ComposeBridge.icon(painter, modifier, tint, composer, 0);
    }
}
