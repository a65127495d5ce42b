// Stand-in: RowKt.rowMeasurePolicy under a readable name (as zh1.a).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowLayouts {
    private RowLayouts() {
    }

    public static MeasurePolicy rowPolicy(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return zh1.a(arrangement, alignment, composer, changed);
    }
}
