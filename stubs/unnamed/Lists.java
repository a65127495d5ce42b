// Stand-in: kotlin.collections.CollectionsKt.listOf / arrayListOf (mutableListOf) under a readable name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static <T> List<T> of(T[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> ArrayList<T> mutableListOf(T[] items) {
        return CollectionsKt.arrayListOf(items);
    }
}
