// Stand-in helper: joins the minified code's names to real Compose and Kotlin objects. Names that are cast to or
// called hold Wrapper objects around the real one.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Bridge {
    private Bridge() {
    }

    /** The real object behind a stand-in, or the object itself. */
    public static Object real(Object value) {
        return value instanceof Wrapper ? ((Wrapper) value).real() : value;
    }

    /** A real composer as the composer chain; anything else as it is. */
    public static Object in(Object value) {
        return value instanceof Composer && !(value instanceof vb0) ? new vb0((Composer) value) : value;
    }

    static RuntimeException fail(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
    }

    /**
     * A decompiled lambda handed to real Compose: real Compose passes its own composer, the lambda is given the
     * composer chain around it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object adapt(Object block) {
        if (block instanceof Function3) {
            Function3 f = (Function3) block;
            return (Function3) (a, b, c) -> f.invoke(in(a), in(b), in(c));
        }
        if (block instanceof Function2) {
            Function2 f = (Function2) block;
            return (Function2) (a, b) -> f.invoke(in(a), in(b));
        }
        if (block instanceof Function1) {
            Function1 f = (Function1) block;
            return (Function1) a -> f.invoke(in(a));
        }
        return block;
    }

    /** A real composable lambda handed to decompiled code: it is given the real composer out of the chain. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Object, Object, Object> out(Function2 content) {
        return (a, b) -> content.invoke(a instanceof vb0 ? ((vb0) a).real : a, b);
    }

    static Function0<?> fn0(Object value) {
        return (Function0<?>) real(value);
    }
}
