// Stand-in: androidx.compose.foundation.layout.Arrangement under its minified name (a Start, b End, c Top,
// d Center); a / b place items centred / spaced between (Arrangement's placeCenter / placeSpaceBetween).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class kb {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical d = Arrangement.INSTANCE.getCenter();

    private kb() {
    }

    public static void a(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        Arrangement.INSTANCE.placeCenter$foundation_layout(totalSize, sizes, outPositions, reverseInput);
    }

    public static void b(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        Arrangement.INSTANCE.placeSpaceBetween$foundation_layout(totalSize, sizes, outPositions, reverseInput);
    }
}
