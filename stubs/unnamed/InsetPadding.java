// Stand-in: WindowInsets.asPaddingValues under a readable name (of(...).top() in dp, as ku0).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

public final class InsetPadding {
    private InsetPadding() {
    }

    public static ku0 of(WindowInsets insets, Composer composer) {
        return ku0.o(insets, composer);
    }
}
