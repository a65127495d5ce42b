// Stand-in: androidx.compose.runtime.ScopeUpdateScope as the decompiled code uses it: it sets the field block
// (d under the minified name) after endRestartGroup, and the real scope runs that block when it recomposes.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RecomposeHandle implements ScopeUpdateScope {
    public Object block;
    private final ScopeUpdateScope scope;

    @SuppressWarnings("unchecked")
    RecomposeHandle(ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope((composer, changed) -> {
            ((Function2<Object, Object, Object>) block()).invoke(Bridge.in(composer), changed);
            return Unit.INSTANCE;
        });
    }

    Object block() {
        return block;
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        scope.updateScope(block);
    }
}
