/*
 * Three-argument composable lambda that draws a Rule in the colour captured at construction; the
 * scope argument is not read and the change flags are replaced by 0.
 */
package unnamed;

import kotlin.Unit;

/** The reader content's item: a rule in the given colour; its actions come along unused. */
public final class ReaderItemContent implements fb0 {
    private final long color;
    private final ReaderActions actions;

    public ReaderItemContent(long color, ReaderActions actions) {
        this.color = color;
        this.actions = actions;
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        AppWidgets.Rule(color, (androidx.compose.runtime.Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
