// Stand-in: R8-merged scroll helpers: K = rememberScrollState, Q = Modifier.verticalScroll; q = Modifier.drawBehind.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;

public final class at {
    private at() {
    }

    public static ScrollState K(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static ModifierWrapper Q(Object modifier, ScrollState state) {
        return ComposeBridge.verticalScroll(modifier, state);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ModifierWrapper q(Object modifier, qa0 onDraw) {
        return new ModifierWrapper(DrawModifierKt.drawBehind(ComposeBridge.mod(modifier), (Function1) onDraw));
    }
}
