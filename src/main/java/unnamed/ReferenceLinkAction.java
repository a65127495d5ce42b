/*
 * Resolves a node's first child label against the state's definitions. On a hit, it pushes state.e
 * onto a stack and replaces it with the definition's h.
 */
package unnamed;

import java.util.ArrayList;

public final class ReferenceLinkAction extends l31 {
    public static final ReferenceLinkAction INSTANCE;

    static {
        final int i = 0;
        INSTANCE = new ReferenceLinkAction(i, 1, 1);
    }

    @Override // unnamed.l31
    public final void a(tj node, bb builder, mp1 tree, ie1 state, m31 match) {
        hd1 label = (hd1) node.e(0);
        px0 definitions = state.i;
        // With no definitions map or an unknown label, state is left unchanged.
        h61 definition = definitions != null ? (h61) definitions.g(label) : null;
        if (definition != null) {
            // Remember the current value before replacing it with the definition's.
            ArrayList stack = state.j;
            // The stack is created on first use.
            if (stack == null) {
                stack = new ArrayList();
                state.j = stack;
            }
            stack.add(state.e);
            state.e = definition.h;
        }
    }

    public ReferenceLinkAction(int first, int second, int third) {
        super(first, second, third);
    }
}
