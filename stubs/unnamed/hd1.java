// Stand-in: the minified name of ScopeUpdateScope (RecomposeScopeImpl); its field d is the block to recompose with.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public class hd1 extends RecomposeHandle {
    public Object d;

    hd1(ScopeUpdateScope scope) {
        super(scope);
    }

    @Override
    Object block() {
        return d != null ? d : block;
    }
}
