// Stand-in: ComposeUiNode.Companion.Constructor, the layout node factory (Y).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class um0 {
    public static final xn Y = Views.factory(ComposeUiNode.Companion.getConstructor());

    private um0() {
    }
}
