// Stand-in: androidx.compose.foundation.layout.BoxKt's measure policy under a readable name (as we.d).
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return we.d(alignment, propagateMinConstraints);
    }
}
