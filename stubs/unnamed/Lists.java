// Stand-in: kotlin.collections.CollectionsKt.listOf under a readable name.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Lists {
    private Lists() {
    }

    public static <T> List<T> of(T[] items) {
        return ArraysKt.asList(items);
    }
}
