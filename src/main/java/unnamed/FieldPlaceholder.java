/*
 * Decorates a settings text field: each call picks a placeholder hint from the field's current
 * text and the kind fixed at construction, then draws the inner field through Placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A settings field's decoration: its placeholder while empty (kind 4 the feed's label, 5 its address). */
public final class FieldPlaceholder implements fb0 {
    private final MutableState field;
    private final int kind;

    public FieldPlaceholder(MutableState field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object c(Object innerTextField, Object composer, Object changed) {
        // A hint appears only while the text is empty, and any kind but 4 gets the address hint:
        // "" with kind 4 gives the label hint, while "x" gives null.
        String hint = ((String) field.getValue()).isEmpty() ? (kind == 4 ? "label (optional)" : "feed address") : null;
        AppWidgets.Placeholder(hint, (Function2) innerTextField, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
