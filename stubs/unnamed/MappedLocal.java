// Stand-in helper: a composition local whose value the decompiled code reads under a stand-in type: the composer
// chain consumes the real local and hands back the mapped value.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

import java.util.function.Function;

public final class MappedLocal {
    final CompositionLocal<?> local;
    final Function<Object, Object> map;

    public MappedLocal(CompositionLocal<?> local, Function<Object, Object> map) {
        this.local = local;
        this.map = map;
    }
}
