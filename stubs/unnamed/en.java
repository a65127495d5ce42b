// Stand-in: androidx.compose.ui.node.ComposeUiNode.Companion under its minified name.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class en {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private en() {
    }
}
