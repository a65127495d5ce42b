// Stand-in: Compose's node setters and alignments under readable names (as h2).
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutConstants {
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = h2.E;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = h2.D;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = h2.F;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = h2.C;
    public static final Alignment.Horizontal horizontalAlignment = h2.t;

    private LayoutConstants() {
    }
}
