// Stand-in: ComposedModifierKt.materializeModifier under a readable name.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ModifierWrapper materialize(Composer composer, Object modifier) {
        return new ModifierWrapper(ComposedModifierKt.materializeModifier(composer, ComposeBridge.mod(modifier)));
    }
}
