// Stand-in: kotlin.text.StringsKt.isBlank under a readable name.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return TextUtil.isBlank(text);
    }
}
