// Stand-in: androidx.compose.foundation.layout.BoxKt under its minified name: d = the box measure policy, a =
// Box(modifier).
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class we {
    private we() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Object modifier, Composer composer, int changed) {
        // changed is ignored and 0 is passed, so Box compares the modifier itself.
        BoxKt.Box(ComposeBridge.mod(modifier), composer, 0);
    }
}
