// Stand-in: ComposeUiNode.Constructor, the layout node factory, under a readable name (factory).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodes {
    public static final NodeFactory factory = Views.factory(ComposeUiNode.Companion.getConstructor());

    private UiNodes() {
    }
}
