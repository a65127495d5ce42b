// Stand-in: the name the minified code gives Kotlin's kotlin.jvm.internal.Intrinsics checks.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
