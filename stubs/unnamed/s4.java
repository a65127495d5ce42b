// Stand-in: material3's CircularProgressIndicator under a minified name (bit 0 of defaults: no modifier).
package unnamed;

import androidx.compose.runtime.Composer;

public final class s4 {
    private s4() {
    }

    public static void b(Object modifier, Composer composer, int changed, int defaults) {
        ComposeBridge.progress((defaults & 1) != 0 ? null : modifier, composer, 0);
    }
}
