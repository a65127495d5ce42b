// Stand-in: AnimatedVisibility over a remembered transition state under readable names: visibleContent shows the
// content while visible (fading and expanding in and out), rememberState keeps its transition state.
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ReaderLayouts {
    private ReaderLayouts() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void visibleContent(boolean visible, Object modifier, MutableTransitionState<Boolean> state, String label,
            Object content, Composer composer, int changed) {
        state.setTargetState(visible);
        AnimatedVisibilityKt.AnimatedVisibility(state, ComposeBridge.mod(modifier),
                (EnterTransition) j10.c(ComposeBridge.tween(220, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0).real(),
                (ExitTransition) j10.d(ComposeBridge.tween(220, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0).real(),
                label == null ? "AnimatedVisibility" : label, (Function3) Bridge.adapt(content), composer, 0, 0);
    }
}
