// Stand-in: androidx.compose.ui.platform.CompositionLocalsKt under a readable name: density = LocalDensity, read
// as a ScreenDensity.
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class CompositionLocals {
    public static final MappedLocal density =
            new MappedLocal(CompositionLocalsKt.getLocalDensity(), value -> new ScreenDensity((Density) value));

    private CompositionLocals() {
    }
}
