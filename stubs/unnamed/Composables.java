// Stand-in: rememberComposableLambda under a readable name (as o82.B).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class Composables {
    private Composables() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return (ComposableLambda) o82.B(key, block, composer);
    }
}
