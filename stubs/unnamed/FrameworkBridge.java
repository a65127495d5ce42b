// Stand-in: an R8-merged name: androidView = AndroidView(factory, modifier, update).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;

public final class FrameworkBridge {
    private FrameworkBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void androidView(Object factory, Object modifier, Object update, Composer composer, int changed) {
        AndroidView_androidKt.AndroidView((Function1) factory, ComposeBridge.mod(modifier), (Function1) update, composer, 0, 0);
    }
}
