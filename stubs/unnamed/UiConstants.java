// Stand-in: Compose's node setters and alignments under readable names (as h2).
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

public final class UiConstants {
    public static final NodeSetter SET_MEASURE_POLICY = Views.setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = Views.setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_KEY_HASH = Views.setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = Views.setter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = SET_LOCALS;
    public static final NodeSetter setKeyHash = SET_KEY_HASH;
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final Alignment TOP_START = h2.h;
    public static final VerticalAlign CENTER_VERTICALLY = h2.r;
    public static final VerticalAlign centerRowAlignment = h2.r;
    public static final VerticalAlign defaultRowAlignment = Views.vertical(Alignment.Companion.getTop());
    public static final Alignment.Horizontal START = h2.t;
    public static final HorizontalAlign startColumnAlignment = Views.horizontal(Alignment.Companion.getStart());

    private UiConstants() {
    }
}
