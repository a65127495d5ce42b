// Stand-in: androidx.compose.foundation.layout.SpacerKt.Spacer, composer first.
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;

public final class ih0 {
    private ih0() {
    }

    public static void b(Composer composer, Object modifier) {
        // Passes 0 as the changed flags.
        SpacerKt.Spacer(ComposeBridge.mod(modifier), composer, 0);
    }
}
