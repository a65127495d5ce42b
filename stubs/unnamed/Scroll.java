// Stand-in: the scroll helpers under a readable name (as at): remember = rememberScrollState, vertical =
// Modifier.verticalScroll.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

public final class Scroll {
    private Scroll() {
    }

    public static ScrollState remember(Composer composer) {
        return at.K(composer);
    }

    public static ModifierWrapper vertical(Object modifier, ScrollState state) {
        return at.Q(modifier, state);
    }
}
