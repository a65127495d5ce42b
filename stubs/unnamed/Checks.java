// Stand-in: the name the minified code gives Kotlin's kotlin.jvm.internal.Intrinsics checks; noMatch = an
// exhaustive when that matched nothing (NoWhenBranchMatchedException).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
