// Stand-in: an R8-merged name: b = AnimatedVisibility, h = RectangleShape.
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

public final class si {
    public static final Shape h = RectangleShapeKt.getRectangleShape();

    private si() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed) {
        // The changed argument is ignored and 0 is passed, so Compose re-checks every argument
        // instead of using the caller's flags.
        AnimatedVisibilityKt.AnimatedVisibility(visible, ComposeBridge.mod(modifier), (EnterTransition) Bridge.real(enter),
                (ExitTransition) Bridge.real(exit), label == null ? "AnimatedVisibility" : label,
                (Function3) Bridge.adapt(content), composer, 0, 0);
    }
}
