/*
 * Singleton modifier element. It equals only itself, its hashCode is fixed to match that, and each
 * createState call builds a fresh ObjectNode.
 */
package unnamed;

public final class ObjectNodeElement extends ModifierElement {
    public static final ObjectNodeElement INSTANCE = new ObjectNodeElement();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final ModifierNode createState() {
        return new ObjectNode(0, null, 15);
    }

    @Override
    public final void update(ModifierNode node) {
        ObjectNode objectNode = (ObjectNode) node;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
