// Stand-in: kotlin.text.StringsKt under its minified name (Z = isBlank).
package unnamed;

import kotlin.text.StringsKt;

public final class zr1 {
    private zr1() {
    }

    public static boolean Z(String text) {
        return StringsKt.isBlank(text);
    }
}
