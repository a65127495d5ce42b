// Stand-in: kotlin.jvm.functions.Function2 under its minified name.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface eb0 extends Function2<Object, Object, Object> {
}
