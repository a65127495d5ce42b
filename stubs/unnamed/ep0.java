// Stand-in: androidx.compose.foundation.lazy.LazyListState (final there) under its minified name.
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

public class ep0 implements Wrapper {
    public final LazyListState real;

    public ep0(LazyListState real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
