// Stand-in: Composer.Companion.Empty under a readable name (as kn.a).
package unnamed;

public final class Remembered {
    public static final EmptyMarker empty = kn.a;

    private Remembered() {
    }
}
