// Stand-in: androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under its minified name.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class zh1 {
    private zh1() {
    }

    public static MeasurePolicy a(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // changed is ignored and 0 is passed.
        return RowKt.rowMeasurePolicy((Arrangement.Horizontal) Bridge.real(arrangement), alignment, composer, 0);
    }
}
