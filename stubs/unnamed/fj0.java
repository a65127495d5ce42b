// Stand-in: an R8-merged name: B = painterResource, h = derivedStateOf, K = updateChangedFlags.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class fj0 {
    private fj0() {
    }

    public static Painter B(int id, Composer composer, int changed) {
        // Ignores changed and passes 0 to the library.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static ir1 h(oa0 calculation) {
        return new ir1(SnapshotStateKt.derivedStateOf(calculation));
    }

    public static int K(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
