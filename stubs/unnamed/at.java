// Stand-in: R8-merged scroll helpers: K = rememberScrollState, Q = Modifier.verticalScroll.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

public final class at {
    private at() {
    }

    public static ScrollState K(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static ModifierWrapper Q(Object modifier, ScrollState state) {
        return ComposeBridge.verticalScroll(modifier, state);
    }
}
