// Stand-in: ColorKt.Color(r, g, b) under a readable name: a packed opaque sRGB colour.
package unnamed;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static long rgb(int red, int green, int blue) {
        return ColorMath.pack(0xFF000000 | (red << 16) | (green << 8) | blue);
    }
}
