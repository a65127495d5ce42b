// Stand-in: androidx.compose.runtime.Updater under a readable name (as ug0).
package unnamed;

import androidx.compose.runtime.Composer;

public final class Updaters {
    private Updaters() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        ug0.w(setter, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
        ug0.v(composer);
    }
}
