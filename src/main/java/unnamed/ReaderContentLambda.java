/*
 * Composable content that shows reader items through ReaderLayouts.visibleContent. It passes along
 * the enabled flag and a remembered state, plus a remembered composable lambda that wraps the
 * colour and action handler.
 */
package unnamed;

import kotlin.Unit;

public final class ReaderContentLambda implements ScreenContent {
    public final boolean enabled;
    public final long color;
    public final ReaderActions onAction;

    public ReaderContentLambda(boolean enabled, long color, ReaderActions onAction) {
        this.enabled = enabled;
        this.color = color;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // When shouldExecute returns false, skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ReaderLayouts.visibleContent(this.enabled, null, StateHolders.rememberState(composer), null, ComposableLambdas.remember(-2064098104, new ReaderItemContent(this.color, this.onAction), composer), composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
