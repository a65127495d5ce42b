// Stand-in: Composer.Companion.Empty under a readable name (as kn.a).
package unnamed;

public final class ComposerDefaults {
    public static final EmptySlot EMPTY = kn.a;

    private ComposerDefaults() {
    }
}
