// Stand-in: R8 helpers under a readable name: setKeyHash = set a node's composite key hash (as o31.r).
package unnamed;

import androidx.compose.runtime.Composer;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer sameComposer) {
        ug0.w(setter, composer, hash);
    }
}
