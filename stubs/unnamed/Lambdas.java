// Stand-in: rememberComposableLambda under a readable name (as o82.B).
package unnamed;

import androidx.compose.runtime.Composer;

public final class Lambdas {
    private Lambdas() {
    }

    public static Object remember(int key, Object block, Composer composer) {
        return o82.B(key, block, composer);
    }
}
