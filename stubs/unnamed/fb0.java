// Stand-in: kotlin.jvm.functions.Function3 under its minified name; c(...) and invoke(...) hand on to each other,
// and a real composer passed in arrives as the composer chain.
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Function3 leaves invoke abstract; here override c or invoke.
 */
public interface fb0 extends Function3<Object, Object, Object, Object> {
    default Object c(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(Bridge.in(first), Bridge.in(second), Bridge.in(third));
    }
}
