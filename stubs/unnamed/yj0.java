// Stand-in: an R8-merged name: i = FlowRow (0 for the item and line counts is no limit), k = LaunchedEffect.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class yj0 {
    private yj0() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void i(Object modifier, Object horizontal, Object vertical, Object itemAlignment, int maxItemsInEachRow,
            int maxLines, Object content, Composer composer, int changed) {
        FlowLayoutKt.FlowRow(ComposeBridge.mod(modifier), (Arrangement.Horizontal) Bridge.real(horizontal),
                (Arrangement.Vertical) Bridge.real(vertical),
                itemAlignment == null ? Alignment.Companion.getTop() : (Alignment.Vertical) Bridge.real(itemAlignment),
                maxItemsInEachRow == 0 ? Integer.MAX_VALUE : maxItemsInEachRow, maxLines == 0 ? Integer.MAX_VALUE : maxLines,
                (Function3) Bridge.adapt(content), composer, 0, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void k(Object block, Composer composer, Object key) {
        // changed is ignored and 0 is passed in its place.
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
