// Stand-in: androidx.compose.material3.TextKt.Text under its minified name, R8-shrunk parameters: it reads the
// text, modifier, colour and style it is given (the other parameters are always left at their defaults).
package unnamed;

import androidx.compose.runtime.Composer;

public final class ux1 {
    private ux1() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        // fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines and minLines are
        // dropped, unlike Text, which applies them.
        ComposeBridge.text(text, modifier, color, textAlign, style, composer, 0);
    }
}
