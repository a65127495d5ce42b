// Stand-in: androidx.compose.runtime.Updater: w = Updater.set (set the value on the node when it is new or
// changed), v = the Updater wrapper around the composer, which does nothing by itself.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ug0 {
    private ug0() {
    }

    @SuppressWarnings("unchecked")
    public static void w(Object setter, Composer composer, Object value) {
        Object real = Bridge.real(value);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, (Function2<Object, Object, Unit>) Bridge.real(setter));
        }
    }

    public static Composer v(Composer composer) {
        return composer;
    }
}
