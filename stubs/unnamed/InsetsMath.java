// Stand-in: WindowInsets.asPaddingValues under a readable name (top() in dp), and a rounding helper.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

public final class InsetsMath {
    private InsetsMath() {
    }

    public static ku0 asPadding(WindowInsets insets, Composer composer) {
        return ku0.o(insets, composer);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
