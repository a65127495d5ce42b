// Stand-in: rememberComposableLambda under a readable name (as o82.B).
package unnamed;

import androidx.compose.runtime.Composer;

public final class Composables {
    private Composables() {
    }

    public static ComposableContent composableLambda(int key, Object block, Composer composer) {
        return Views.content(o82.B(key, block, composer));
    }
}
