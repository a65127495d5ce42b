// Stand-in: androidx.compose.foundation.lazy.LazyListState (final there) under its minified name (s = its pinned
// items).
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;

public class ep0 implements Wrapper {
    public final LazyListState real;
    public final LazyLayoutPinnedItemList s;

    public ep0(LazyListState real) {
        this.real = real;
        this.s = real.getPinnedItems$foundation_release();
    }

    @Override
    public Object real() {
        return real;
    }
}
