// Stand-in: kotlin.text.Charsets, the UTF-8 charset Kotlin's String conversions default to.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
