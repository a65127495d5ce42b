// Stand-in: an R8-merged holder: the ComposeUiNode setters (C modifier, D locals, E measure policy, F key hash)
// and alignments (h TopStart, i Center, q Top, r CenterVertically, t Start); x =
// androidx.window's bounds helper below API 30.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h2 {
    public static final Function2<ComposeUiNode, Modifier, Unit> C = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> D = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> E = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> F = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Alignment h = Alignment.Companion.getTopStart();
    public static final Alignment i = Alignment.Companion.getCenter();
    public static final Alignment.Vertical q = Alignment.Companion.getTop();
    public static final Alignment.Vertical r = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal t = Alignment.Companion.getStart();
    public static final te x = new te(false);

    private h2() {
    }
}
