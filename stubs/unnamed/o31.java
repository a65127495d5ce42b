// Stand-in: R8 helpers: r = set a node's composite key hash (Updater.set), e = one step of a data class's hash
// (the hash so far plus a long's hash, times the multiplier).
package unnamed;

import androidx.compose.runtime.Composer;

public final class o31 {
    private o31() {
    }

    public static void r(int hash, Composer composer, Object setter, Composer sameComposer) {
        ug0.w(setter, composer, hash);
    }

    public static int e(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
