// Stand-in: Compose's node setters and alignments under readable names (as h2).
package unnamed;

import androidx.compose.ui.Alignment;

public final class UiConstants {
    public static final NodeSetter SET_MEASURE_POLICY = Views.setter(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = Views.setter(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_KEY_HASH = Views.setter(androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = Views.setter(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
    public static final Alignment TOP_START = h2.h;
    public static final VerticalAlign CENTER_VERTICALLY = h2.r;
    public static final Alignment.Horizontal START = h2.t;

    private UiConstants() {
    }
}
