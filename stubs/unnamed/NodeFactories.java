// Stand-in: ComposeUiNode.Constructor, the layout node factory, under readable names (as um0.Y).
package unnamed;

public final class NodeFactories {
    public static final NodeFactory CONSTRUCTOR = Views.factory(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
    public static final NodeFactory layoutNode = Views.factory(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());

    private NodeFactories() {
    }
}
