// Stand-in: androidx.compose.foundation.layout.BoxKt's measure policy under a readable name (as we.d).
package unnamed;

import androidx.compose.ui.Alignment;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static gl boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return we.d(alignment, propagateMinConstraints);
    }
}
