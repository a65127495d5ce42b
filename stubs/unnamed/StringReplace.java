// Stand-in: kotlin.text.StringsKt.replace (every occurrence, case-sensitive) under a readable name.
package unnamed;

import kotlin.text.StringsKt;

public final class StringReplace {
    private StringReplace() {
    }

    public static String replace(String text, String old, String replacement) {
        return StringsKt.replace(text, old, replacement, false);
    }
}
