// Stand-in: androidx.compose.foundation.layout.Arrangement under its minified name (c = Top).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class kb {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private kb() {
    }
}
