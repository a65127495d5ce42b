// Stand-in: kotlin.text.StringsKt.isBlank under a readable name.
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
