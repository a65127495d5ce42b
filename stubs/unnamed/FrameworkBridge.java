// Stand-in: an R8-merged name: androidView = AndroidView(factory, modifier, update), runQuery = Room's
// DBUtil.performBlocking(db, readOnly, inTransaction, block).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class FrameworkBridge {
    private FrameworkBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void androidView(Object factory, Object modifier, Object update, Composer composer, int changed) {
        AndroidView_androidKt.AndroidView((Function1) factory, ComposeBridge.mod(modifier), (Function1) update, composer, 0, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runQuery(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }
}
