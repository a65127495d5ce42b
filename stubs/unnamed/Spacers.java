// Stand-in: SpacerKt.Spacer under a readable name, composer first (as ih0.b).
package unnamed;

import androidx.compose.runtime.Composer;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Object modifier) {
        ih0.b(composer, modifier);
    }
}
