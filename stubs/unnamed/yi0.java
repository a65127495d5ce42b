// Stand-in: an R8-merged name: g = LazyLayoutPinnableItem(key, index, pinnedItemList, content), j = dispose a
// view's composition when a lifecycle is destroyed (ViewCompositionStrategy.DisposeOnLifecycleDestroyed).
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class yi0 {
    private yi0() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Object key, int index, LazyLayoutPinnedItemList pinnedItems, Object content, Composer composer,
            int changed) {
        // changed is ignored and 0 is passed in its place.
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedItems, (Function2) content, composer, 0);
    }

    public static oa0 j(s view, Lifecycle lifecycle) {
        Function0<?> dispose = new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(view);
        return new oa0() {
            @Override
            public Object a() {
                return dispose.invoke();
            }
        };
    }
}
