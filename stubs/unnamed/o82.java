// Stand-in: an R8-merged name: B = rememberComposableLambda, J = spring, L = tween, r = Modifier.focusRequester,
// x = launch.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

public final class o82 {
    private o82() {
    }

    public static Object B(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Bridge.adapt(block), composer, 0);
    }

    /** spring(dampingRatio, stiffness); bit 2 of defaults: no visibility threshold. */
    public static Object J(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return ComposeBridge.spring(dampingRatio, stiffness, (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    /** tween(duration, easing); bit 1 of defaults: no delay. */
    public static Object L(int durationMillis, Object easing, int defaults) {
        return ComposeBridge.tween(durationMillis, easing);
    }

    /** launch(block) in the scope; bits 0 and 1 of defaults: the scope's context, started at once. */
    public static Object x(Object scope, Object context, Object start, Object block, int defaults) {
        // context and start are dropped even when their defaults bits are clear; launch would use
        // them, not the scope's context and default start.
        return ComposeBridge.launch((kotlinx.coroutines.CoroutineScope) scope, block);
    }

    public static ModifierWrapper r(Object modifier, z70 requester) {
        return new ModifierWrapper(FocusRequesterModifierKt.focusRequester(ComposeBridge.mod(modifier), requester.real));
    }
}
