// Stand-in: an R8-merged holder: the ComposeUiNode setters (C modifier, D locals, E measure policy, F key hash)
// and alignments (h TopStart, i Center, q Top, r CenterVertically, t Start, u CenterHorizontally); x =
// androidx.window's bounds helper below API 30.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

public final class h2 {
    public static final c9 C = Views.setter(ComposeUiNode.Companion.getSetModifier());
    public static final c9 D = Views.setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final c9 E = Views.setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final c9 F = Views.setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Alignment h = Alignment.Companion.getTopStart();
    public static final Alignment i = Alignment.Companion.getCenter();
    public static final Alignment.Vertical q = Alignment.Companion.getTop();
    public static final be r = Views.vertical(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal t = Alignment.Companion.getStart();
    public static final ae u = Views.horizontal(Alignment.Companion.getCenterHorizontally());
    public static final te x = new te(false);

    private h2() {
    }
}
