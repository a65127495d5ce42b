// Stand-in: set a node's composite key hash (Updater.set) under a readable name (as o31.r).
package unnamed;

import androidx.compose.runtime.Composer;

public final class KeyHashes {
    private KeyHashes() {
    }

    public static void apply(int hash, Composer composer, Object setter, Composer sameComposer) {
        ug0.w(setter, composer, hash);
    }
}
