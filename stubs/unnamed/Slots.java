// Stand-in: Composer.Companion.Empty under a readable name (as kn.a).
package unnamed;

public final class Slots {
    public static final SlotMarker EMPTY = kn.a;

    private Slots() {
    }
}
