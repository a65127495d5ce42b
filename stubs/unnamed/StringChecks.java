// Stand-in: kotlin.text.StringsKt.isBlank under a readable name.
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String text) {
        return TextUtil.isBlank(text);
    }
}
