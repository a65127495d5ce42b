// Stand-in: androidx.compose.foundation.layout.BoxKt under its minified name: d = the box measure policy.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class we {
    private we() {
    }

    public static gl d(Alignment alignment, boolean propagateMinConstraints) {
        return Views.policy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
