// Stand-in: kotlin.text.StringsKt.trimIndent under a readable name.
package unnamed;

import kotlin.text.StringsKt;

public final class TextIndent {
    private TextIndent() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
