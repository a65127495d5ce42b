// Stand-in: kotlin.jvm.functions.Function0 under its minified name; a() and invoke() hand on to each other, an
// implementer gives one of them.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0's invoke is abstract; here override a or invoke.
 */
public interface oa0 extends Function0<Object> {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
