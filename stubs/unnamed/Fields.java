// Stand-in: BasicTextField under a readable name (as pd.a), with its decoration box: the box is handed the inner
// text field as a Function2 that runs it with the real composer.
package unnamed;

import androidx.compose.runtime.Composer;

public final class Fields {
    private Fields() {
    }

    public static void textField(String value, qa0 onValueChange, Object modifier, boolean enabled, Object style,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object cursorBrush, Object decorationBox, Composer composer,
            int changed, int changed1, int defaults) {
        // Drops enabled, keyboard options and actions, line limits, visualTransformation and
        // onTextLayout, which BasicTextField applies.
        ComposeBridge.decoratedTextField(value, onValueChange, modifier, style, singleLine, cursorBrush, decorationBox, composer, 0);
    }
}
