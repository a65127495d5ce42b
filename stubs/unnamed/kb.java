// Stand-in: androidx.compose.foundation.layout.Arrangement under its minified name (a Start, b End, c Top,
// d Center).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class kb {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical d = Arrangement.INSTANCE.getCenter();

    private kb() {
    }
}
