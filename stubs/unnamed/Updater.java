// Stand-in: androidx.compose.runtime.Updater.set under a readable name (as ug0.w).
package unnamed;

import androidx.compose.runtime.Composer;

public final class Updater {
    private Updater() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        ug0.w(setter, composer, value);
    }
}
