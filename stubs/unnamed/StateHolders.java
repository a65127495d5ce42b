// Stand-in: remember { MutableTransitionState(false) } under a readable name.
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

public final class StateHolders {
    private StateHolders() {
    }

    @SuppressWarnings("unchecked")
    public static MutableTransitionState<Boolean> rememberState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new MutableTransitionState<>(false);
            composer.updateRememberedValue(state);
        }
        return (MutableTransitionState<Boolean>) state;
    }
}
