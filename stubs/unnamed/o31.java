// Stand-in: R8 helpers: r = set a node's composite key hash (Updater.set).
package unnamed;

import androidx.compose.runtime.Composer;

public final class o31 {
    private o31() {
    }

    public static void r(int hash, Composer composer, Object setter, Composer sameComposer) {
        ug0.w(setter, composer, hash);
    }
}
