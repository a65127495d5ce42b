// Stand-in: WindowInsetsHolder.current() under a readable name: systemBars.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public class Insets {
    public final WindowInsets systemBars;

    Insets(WindowInsetsHolder holder) {
        this.systemBars = holder.getSystemBars();
    }

    public static Insets current(Composer composer) {
        return new Insets(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
