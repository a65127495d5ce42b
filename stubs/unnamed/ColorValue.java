// Stand-in: androidx.compose.ui.graphics.Color (a value class) under a readable name: withAlpha = copy(alpha).
package unnamed;

public final class ColorValue {
    private ColorValue() {
    }

    public static long withAlpha(float alpha, long color) {
        return uk.b(alpha, color);
    }
}
