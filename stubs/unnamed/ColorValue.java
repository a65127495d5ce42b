// Stand-in: androidx.compose.ui.graphics.Color (a value class) under a readable name: withAlpha = copy(alpha),
// value = the packed colour, equalsValue = equals-impl0.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static boolean equalsValue(long first, long second) {
        return first == second;
    }

    public static long withAlpha(float alpha, long color) {
        return uk.b(alpha, color);
    }
}
