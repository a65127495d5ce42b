// Stand-in: R8-merged: x = the app theme's colours, z = its typography (MaterialTheme.colorScheme / typography
// in the minified code; the app theme is what the screens read); y = Room's SQLiteStatementUtil.getColumnIndexOrThrow.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class mi0 {
    private mi0() {
    }

    public static Palette x(Composer composer) {
        return AppTheme.colors(composer);
    }

    public static Typography z(Composer composer) {
        return AppTheme.typography(composer);
    }

    public static int y(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
