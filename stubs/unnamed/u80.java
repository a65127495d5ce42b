// Stand-in: compose-ui-text's TypefaceSpan under its minified name: the span of one typeface.
package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public class u80 extends TypefaceSpan {
    public u80(int kind, Typeface typeface) {
        // The kind argument is ignored.
        super(typeface);
    }
}
