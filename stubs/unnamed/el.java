// Stand-in: androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under its minified name.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class el {
    private el() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Ignores changed and passes 0 to the library.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
