// Stand-in: androidx.compose.foundation.text.BasicTextField (R8-shrunk): it reads the value, the change callback,
// the modifier, the style, single line and the cursor brush; the rest stay at their defaults.
package unnamed;

import androidx.compose.runtime.Composer;

public final class pd {
    private pd() {
    }

    public static void a(String value, qa0 onValueChange, Object modifier, boolean enabled, Object style, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
            Object onTextLayout, Object cursorBrush, Object decorationBox, Composer composer, int changed, int changed1,
            int defaults) {
        // enabled is dropped, so the field stays editable; BasicTextField blocks input when
        // disabled.
        ComposeBridge.textField(value, onValueChange, modifier, style, singleLine, cursorBrush, composer, 0);
    }
}
