// Stand-in: the magnifier's animation constant: c the displacement threshold (0.01, 0.01) packed.
package unnamed;

public final class xl1 {
    public static final long c = ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 0xFFFFFFFFL);

    private xl1() {
    }
}
