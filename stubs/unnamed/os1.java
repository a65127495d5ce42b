// Stand-in: WindowInsetsHolder.current(): the window insets of this composition (o = systemBars).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public class os1 {
    public final WindowInsets o;

    os1(WindowInsetsHolder holder) {
        this.o = holder.getSystemBars();
    }

    public static os1 h(Composer composer) {
        return new os1(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
