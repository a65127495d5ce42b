// Stand-in: Color.copy(alpha) under a readable name (as uk.b).
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long withAlpha(float alpha, long color) {
        return uk.b(alpha, color);
    }
}
