// Stand-in: WindowInsets.asPaddingValues(): o gives the insets as padding, d() its top in dp.
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;

public class ku0 {
    public final PaddingValues padding;

    ku0(PaddingValues padding) {
        this.padding = padding;
    }

    public static ku0 o(WindowInsets insets, Composer composer) {
        return new ku0(WindowInsetsKt.asPaddingValues(insets, composer, 0));
    }

    public float d() {
        return ComposeBridge.top(padding);
    }

    public float top() {
        return d();
    }
}
