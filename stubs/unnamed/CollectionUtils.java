// Stand-in: kotlin.collections.CollectionsKt.joinToString under a readable name (bits 1 to 5 of defaults: no
// prefix, postfix, limit or transform).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String join(Iterable<?> items, String separator, Object prefix, Object postfix, Object truncated, int defaults) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
