// Stand-in: kotlin.jvm.functions.Function1 under its minified name; d(x) and invoke(x) hand on to each other.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function1's invoke is abstract; here override d or invoke.
 */
public interface qa0 extends Function1<Object, Object> {
    default Object d(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return d(value);
    }
}
