// Stand-in: WindowInsetsHolder.current() under a readable name: statusBars.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public class InsetsAccess {
    public final WindowInsets statusBars;

    InsetsAccess(WindowInsetsHolder holder) {
        this.statusBars = holder.getStatusBars();
    }

    public static InsetsAccess current(Composer composer) {
        return new InsetsAccess(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
