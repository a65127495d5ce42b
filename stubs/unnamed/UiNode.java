// Stand-in: androidx.compose.ui.node.ComposeUiNode.Companion under a readable name (shared).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    public static final ComposeUiNode.Companion shared = ComposeUiNode.Companion;

    private UiNode() {
    }
}
